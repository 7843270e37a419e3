package com.mivitra.taxi.client.feature.trip;

import android.app.Activity;

import com.mivitra.taxi.client.core.model.book.FlatRateResponse;

import io.reactivex.functions.Consumer;

/**
 * Consumer for FlatRateResponse that also keeps the Activity. Each response goes with the fragment
 * and the activity to showFlatRate.
 */
final class NewBookFragment$$Lambda$20 implements Consumer {
    private final Activity activity;
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$20(NewBookFragment newBookFragment, Activity activity) {
        this.newBookFragment = newBookFragment;
        this.activity = activity;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment, Activity activity) {
        return new NewBookFragment$$Lambda$20(newBookFragment, activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.showFlatRate(this.newBookFragment, this.activity, (FlatRateResponse) obj);
    }
}
