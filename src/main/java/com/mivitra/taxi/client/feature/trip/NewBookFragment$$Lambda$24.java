package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Consumer of Long values bound to the fragment. Each emitted value goes to onWaitingTick, still
 * boxed, along with the fragment.
 */
final class NewBookFragment$$Lambda$24 implements Consumer {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$24(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$24(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.onWaitingTick(this.newBookFragment, (Long) obj);
    }
}
