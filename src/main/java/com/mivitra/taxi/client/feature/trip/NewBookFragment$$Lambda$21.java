package com.mivitra.taxi.client.feature.trip;

import android.app.Activity;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that keeps the fragment and the Activity. Each Throwable goes with both to
 * onFlatRateError.
 */
final class NewBookFragment$$Lambda$21 implements Consumer {
    private final Activity activity;
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$21(NewBookFragment newBookFragment, Activity activity) {
        this.newBookFragment = newBookFragment;
        this.activity = activity;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment, Activity activity) {
        return new NewBookFragment$$Lambda$21(newBookFragment, activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.onFlatRateError(this.newBookFragment, this.activity, (Throwable) obj);
    }
}
