package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to the fragment. Every Throwable it receives goes to access$9000 unchanged.
 */
final class NewBookFragment$$Lambda$23 implements Consumer {
    private final NewBookFragment arg$1;

    private NewBookFragment$$Lambda$23(NewBookFragment newBookFragment) {
        this.arg$1 = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$23(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.access$9000(this.arg$1, (Throwable) obj);
    }
}
