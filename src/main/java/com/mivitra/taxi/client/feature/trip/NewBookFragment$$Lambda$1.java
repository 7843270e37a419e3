/*
 * Adapts a static callback in NewBookFragment to RxJava's Consumer interface, so that a stream of
 * distance results can be subscribed to together with the fragment that should handle them.
 */
package com.mivitra.taxi.client.feature.trip;

import com.mivitra.mapprovider.model.DistanceMatrixResponse;

import io.reactivex.functions.Consumer;

/**
 * Consumer that passes each DistanceMatrixResponse, with the fragment fixed at creation, to
 * NewBookFragment.onDistance.
 */
final class NewBookFragment$$Lambda$1 implements Consumer {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$1(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$1(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // DistanceMatrixResponse.
        NewBookFragment.onDistance(this.newBookFragment, (DistanceMatrixResponse) obj);
    }
}
