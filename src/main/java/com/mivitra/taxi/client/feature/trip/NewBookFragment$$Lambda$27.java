package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.util.Messages;

/**
 * Messages.Listener bound to the fragment. onClick forwards only the fragment to access$9300 and
 * uses nothing from the message.
 */
final class NewBookFragment$$Lambda$27 implements Messages.Listener {
    private final NewBookFragment arg$1;

    private NewBookFragment$$Lambda$27(NewBookFragment newBookFragment) {
        this.arg$1 = newBookFragment;
    }

    public static Messages.Listener lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$27(newBookFragment);
    }

    @Override // com.mivitra.taxi.client.core.util.Messages.Listener
    public void onClick() {
        NewBookFragment.access$9300(this.arg$1);
    }
}
