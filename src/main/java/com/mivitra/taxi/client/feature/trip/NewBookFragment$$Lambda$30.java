package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to the fragment. Every Throwable it receives goes to access$7000 along with
 * the fragment.
 */
final class NewBookFragment$$Lambda$30 implements Consumer {
    private final NewBookFragment arg$1;

    private NewBookFragment$$Lambda$30(NewBookFragment newBookFragment) {
        this.arg$1 = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$30(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.access$7000(this.arg$1, (Throwable) obj);
    }
}
