package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to the fragment. Each Throwable goes to onDistanceError, and any non-Throwable
 * item fails the cast.
 */
final class NewBookFragment$$Lambda$2 implements Consumer {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$2(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$2(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.onDistanceError(this.newBookFragment, (Throwable) obj);
    }
}
