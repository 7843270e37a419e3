package com.mivitra.taxi.client.feature.trip;

/**
 * Runnable bound to one fragment. Each run calls access$7100 with it, so the same instance can be
 * posted again.
 */
final class NewBookFragment$$Lambda$3 implements Runnable {
    private final NewBookFragment arg$1;

    private NewBookFragment$$Lambda$3(NewBookFragment newBookFragment) {
        this.arg$1 = newBookFragment;
    }

    public static Runnable lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$3(newBookFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        NewBookFragment.access$7100(this.arg$1);
    }
}
