package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Stateless error consumer kept as one shared instance. Throwables go to onWaitingTickError without any
 * fragment.
 */
final class NewBookFragment$$Lambda$25 implements Consumer {
    private static final NewBookFragment$$Lambda$25 instance = new NewBookFragment$$Lambda$25();

    private NewBookFragment$$Lambda$25() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.onWaitingTickError((Throwable) obj);
    }
}
