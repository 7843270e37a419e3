package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.app.event.Action0;

/**
 * Action0 bound to the fragment. call() takes no arguments and only passes the fragment to
 * onCancelRequest.
 */
final class NewBookFragment$$Lambda$9 implements Action0 {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$9(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Action0 lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$9(newBookFragment);
    }

    @Override // com.mivitra.taxi.client.core.app.event.Action0
    public void call() {
        NewBookFragment.onCancelRequest(this.newBookFragment);
    }
}
