package com.mivitra.taxi.client.feature.trip;

/**
 * Runnable bound to one fragment. Each run calls access$8100 with it and keeps no other state.
 */
final class NewBookFragment$$Lambda$14 implements Runnable {
    private final NewBookFragment arg$1;

    private NewBookFragment$$Lambda$14(NewBookFragment newBookFragment) {
        this.arg$1 = newBookFragment;
    }

    public static Runnable lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$14(newBookFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        NewBookFragment.access$8100(this.arg$1);
    }
}
