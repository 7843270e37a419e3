package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to the fragment. Every Throwable it receives goes to onDirectionsError unchanged.
 */
final class NewBookFragment$$Lambda$23 implements Consumer {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$23(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$23(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.onDirectionsError(this.newBookFragment, (Throwable) obj);
    }
}
