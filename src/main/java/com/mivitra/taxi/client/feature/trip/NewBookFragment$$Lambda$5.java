package com.mivitra.taxi.client.feature.trip;

import io.reactivex.functions.Consumer;

/**
 * Stateless error consumer kept as one shared instance. Each Throwable goes to onTravelerInfoError without
 * any fragment reference.
 */
final class NewBookFragment$$Lambda$5 implements Consumer {
    private static final NewBookFragment$$Lambda$5 instance = new NewBookFragment$$Lambda$5();

    private NewBookFragment$$Lambda$5() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        NewBookFragment.onTravelerInfoError((Throwable) obj);
    }
}
