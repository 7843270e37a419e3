package com.mivitra.taxi.client.feature.trip;

import android.widget.EditText;

import com.mivitra.taxi.client.core.util.Messages;

/**
 * Messages.Listener holding both the fragment and one EditText. onClick hands both to checkPromoCode,
 * so they stay referenced while the listener lives.
 */
final class NewBookFragment$$Lambda$17 implements Messages.Listener {
    private final NewBookFragment newBookFragment;
    private final EditText editText;

    private NewBookFragment$$Lambda$17(NewBookFragment newBookFragment, EditText editText) {
        this.newBookFragment = newBookFragment;
        this.editText = editText;
    }

    public static Messages.Listener lambdaFactory$(NewBookFragment newBookFragment, EditText editText) {
        return new NewBookFragment$$Lambda$17(newBookFragment, editText);
    }

    @Override // com.mivitra.taxi.client.core.util.Messages.Listener
    public void onClick() {
        NewBookFragment.checkPromoCode(this.newBookFragment, this.editText);
    }
}
