package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to the fragment. Each Throwable goes to access$6900, and any non-Throwable
 * item fails the cast.
 */
final class NewBookFragment$$Lambda$2 implements Consumer {
    private final NewBookFragment arg$1;

    private NewBookFragment$$Lambda$2(NewBookFragment newBookFragment) {
        this.arg$1 = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$2(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.access$6900(this.arg$1, (Throwable) obj);
    }
}
