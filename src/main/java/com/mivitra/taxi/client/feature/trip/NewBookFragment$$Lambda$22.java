package com.mivitra.taxi.client.feature.trip;

import com.mivitra.mapprovider.model.DirectionResponse;

import io.reactivex.functions.Consumer;

/**
 * Consumer that passes each DirectionResponse, with the captured fragment, to onDirections. The
 * cast fails for any other item type.
 */
final class NewBookFragment$$Lambda$22 implements Consumer {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$22(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$22(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.onDirections(this.newBookFragment, (DirectionResponse) obj);
    }
}
