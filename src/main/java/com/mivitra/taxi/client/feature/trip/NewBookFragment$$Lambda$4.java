package com.mivitra.taxi.client.feature.trip;

import android.app.Activity;

import com.mivitra.taxi.client.core.model.response.TravelerInfoResponse;

import io.reactivex.functions.Consumer;

/**
 * Consumer for TravelerInfoResponse that also keeps the Activity. arg$2 is the fragment and arg$1
 * the activity, matching their positions in the access$7200 call.
 */
final class NewBookFragment$$Lambda$4 implements Consumer {
    private final Activity arg$1;
    private final NewBookFragment arg$2;

    private NewBookFragment$$Lambda$4(NewBookFragment newBookFragment, Activity activity) {
        this.arg$2 = newBookFragment;
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment, Activity activity) {
        return new NewBookFragment$$Lambda$4(newBookFragment, activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.access$7200(this.arg$2, this.arg$1, (TravelerInfoResponse) obj);
    }
}
