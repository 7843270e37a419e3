package com.mivitra.taxi.client.feature.trip;

import android.widget.EditText;

import com.mivitra.taxi.client.core.util.Messages;

/**
 * Messages.Listener holding both the fragment and one EditText. onClick hands both to access$8400,
 * so they stay referenced while the listener lives.
 */
final class NewBookFragment$$Lambda$17 implements Messages.Listener {
    private final NewBookFragment arg$1;
    private final EditText arg$2;

    private NewBookFragment$$Lambda$17(NewBookFragment newBookFragment, EditText editText) {
        this.arg$1 = newBookFragment;
        this.arg$2 = editText;
    }

    public static Messages.Listener lambdaFactory$(NewBookFragment newBookFragment, EditText editText) {
        return new NewBookFragment$$Lambda$17(newBookFragment, editText);
    }

    @Override // com.mivitra.taxi.client.core.util.Messages.Listener
    public void onClick() {
        NewBookFragment.access$8400(this.arg$1, this.arg$2);
    }
}
