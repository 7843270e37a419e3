package com.mivitra.taxi.client.feature.trip;

/**
 * Runnable bound to one fragment. Each run calls onCanceledShown with it and keeps no other state.
 */
final class NewBookFragment$$Lambda$14 implements Runnable {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$14(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Runnable lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$14(newBookFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        NewBookFragment.onCanceledShown(this.newBookFragment);
    }
}
