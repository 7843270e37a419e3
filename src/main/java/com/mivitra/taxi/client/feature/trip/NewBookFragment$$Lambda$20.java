package com.mivitra.taxi.client.feature.trip;

import android.app.Activity;

import com.mivitra.taxi.client.core.model.book.FlatRateResponse;

import io.reactivex.functions.Consumer;

/**
 * Consumer for FlatRateResponse that also keeps the Activity. Fields follow the access$8700
 * argument order, so arg$2 is the fragment and arg$1 the activity.
 */
final class NewBookFragment$$Lambda$20 implements Consumer {
    private final Activity arg$1;
    private final NewBookFragment arg$2;

    private NewBookFragment$$Lambda$20(NewBookFragment newBookFragment, Activity activity) {
        this.arg$2 = newBookFragment;
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment, Activity activity) {
        return new NewBookFragment$$Lambda$20(newBookFragment, activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.access$8700(this.arg$2, this.arg$1, (FlatRateResponse) obj);
    }
}
