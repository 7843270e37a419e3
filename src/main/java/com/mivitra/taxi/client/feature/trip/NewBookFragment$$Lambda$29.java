package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Consumer that pairs a Long fixed at creation with each emitted Long, and passes both and the
 * fragment to access$9500.
 */
final class NewBookFragment$$Lambda$29 implements Consumer {
    private final NewBookFragment arg$1;
    private final Long arg$2;

    private NewBookFragment$$Lambda$29(NewBookFragment newBookFragment, Long l) {
        this.arg$1 = newBookFragment;
        this.arg$2 = l;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment, Long l) {
        return new NewBookFragment$$Lambda$29(newBookFragment, l);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.access$9500(this.arg$1, this.arg$2, (Long) obj);
    }
}
