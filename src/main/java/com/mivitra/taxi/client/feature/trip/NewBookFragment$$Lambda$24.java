package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Consumer of Long values bound to the fragment. Each emitted value goes to access$9100, still
 * boxed, along with the fragment.
 */
final class NewBookFragment$$Lambda$24 implements Consumer {
    private final NewBookFragment arg$1;

    private NewBookFragment$$Lambda$24(NewBookFragment newBookFragment) {
        this.arg$1 = newBookFragment;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$24(newBookFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.access$9100(this.arg$1, (Long) obj);
    }
}
