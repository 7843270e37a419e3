/*
 * Turns a Messages.Listener click into a call to the fragment's onCreditCardClick, which it calls
 * directly as an instance method rather than through a static method.
 */
package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.util.Messages;

final class NewBookFragment$$Lambda$26 implements Messages.Listener {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$26(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static Messages.Listener lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$26(newBookFragment);
    }

    @Override // com.mivitra.taxi.client.core.util.Messages.Listener
    public void onClick() {
        // The call goes to whichever fragment was passed to the factory, with no null or state
        // check first.
        this.newBookFragment.onCreditCardClick();
    }
}
