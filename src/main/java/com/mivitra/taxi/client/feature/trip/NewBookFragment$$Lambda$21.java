package com.mivitra.taxi.client.feature.trip;

import android.app.Activity;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that keeps the fragment and the Activity. arg$2 is the fragment and arg$1 the
 * activity, as passed to access$8800.
 */
final class NewBookFragment$$Lambda$21 implements Consumer {
    private final Activity arg$1;
    private final NewBookFragment arg$2;

    private NewBookFragment$$Lambda$21(NewBookFragment newBookFragment, Activity activity) {
        this.arg$2 = newBookFragment;
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment, Activity activity) {
        return new NewBookFragment$$Lambda$21(newBookFragment, activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.access$8800(this.arg$2, this.arg$1, (Throwable) obj);
    }
}
