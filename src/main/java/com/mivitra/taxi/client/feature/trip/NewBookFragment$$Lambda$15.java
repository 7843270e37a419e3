package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.util.Messages;

/**
 * Messages.Listener bound to one fragment. Each onClick calls access$8200 with it and takes
 * nothing from the message.
 */
final class NewBookFragment$$Lambda$15 implements Messages.Listener {
    private final NewBookFragment arg$1;

    private NewBookFragment$$Lambda$15(NewBookFragment newBookFragment) {
        this.arg$1 = newBookFragment;
    }

    public static Messages.Listener lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$15(newBookFragment);
    }

    @Override // com.mivitra.taxi.client.core.util.Messages.Listener
    public void onClick() {
        NewBookFragment.access$8200(this.arg$1);
    }
}
