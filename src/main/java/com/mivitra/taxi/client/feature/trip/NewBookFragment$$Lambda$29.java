package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Consumer that pairs a Long fixed at creation with each emitted Long, and passes both and the
 * fragment to onRequestTimeout.
 */
final class NewBookFragment$$Lambda$29 implements Consumer {
    private final NewBookFragment newBookFragment;
    private final Long timeout;

    private NewBookFragment$$Lambda$29(NewBookFragment newBookFragment, Long timeout) {
        this.newBookFragment = newBookFragment;
        this.timeout = timeout;
    }

    public static Consumer lambdaFactory$(NewBookFragment newBookFragment, Long timeout) {
        return new NewBookFragment$$Lambda$29(newBookFragment, timeout);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.onRequestTimeout(this.newBookFragment, this.timeout, (Long) obj);
    }
}
