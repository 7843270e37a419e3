package com.mivitra.taxi.client.feature.trip;

import android.app.Activity;

import com.mivitra.taxi.client.core.model.response.TravelerInfoResponse;

import io.reactivex.functions.Consumer;

/**
 * Consumer for TravelerInfoResponse that also keeps the Activity. Each response goes with the
 * fragment and the activity to showTravelerInfo.
 */
final class NewBookFragment$$Lambda$4 implements Consumer {
    private final Activity activity;
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$4(NewBookFragment newBookFragment, Activity activity) {
        this.newBookFragment = newBookFragment;
        this.activity = activity;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment, Activity activity) {
        return new NewBookFragment$$Lambda$4(newBookFragment, activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.showTravelerInfo(this.newBookFragment, this.activity, (TravelerInfoResponse) obj);
    }
}
