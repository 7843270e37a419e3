package com.mivitra.taxi.client.feature.trip;

/**
 * Runnable bound to one fragment. Each run calls requestNearby with it, so the same instance can be
 * posted again.
 */
final class NewBookFragment$$Lambda$3 implements Runnable {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$3(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Runnable lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$3(newBookFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        NewBookFragment.requestNearby(this.newBookFragment);
    }
}
