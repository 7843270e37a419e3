package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.util.Messages;

/**
 * Messages.Listener bound to one fragment. Each onClick calls onNoDestinationConfirmed with it and takes
 * nothing from the message.
 */
final class NewBookFragment$$Lambda$15 implements Messages.Listener {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$15(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Messages.Listener lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$15(newBookFragment);
    }

    @Override // com.mivitra.taxi.client.core.util.Messages.Listener
    public void onClick() {
        NewBookFragment.onNoDestinationConfirmed(this.newBookFragment);
    }
}
