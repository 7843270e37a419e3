package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.util.Messages;

/**
 * Messages.Listener bound to the fragment. onClick forwards only the fragment to onCancelConfirmed and
 * uses nothing from the message.
 */
final class NewBookFragment$$Lambda$27 implements Messages.Listener {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$27(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Messages.Listener lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$27(newBookFragment);
    }

    @Override // com.mivitra.taxi.client.core.util.Messages.Listener
    public void onClick() {
        NewBookFragment.onCancelConfirmed(this.newBookFragment);
    }
}
