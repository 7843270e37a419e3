package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to the fragment. Every Throwable it receives goes to onTimeoutError along with
 * the fragment.
 */
final class NewBookFragment$$Lambda$30 implements Consumer {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$30(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$30(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.onTimeoutError(this.newBookFragment, (Throwable) obj);
    }
}
