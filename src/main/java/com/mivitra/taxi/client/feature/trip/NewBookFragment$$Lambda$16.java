package com.mivitra.taxi.client.feature.trip;

import android.view.View;
import android.widget.EditText;

/**
 * Click listener that keeps only the EditText, not the fragment. It passes that field and the
 * clicked view to clearPromoCode.
 */
final class NewBookFragment$$Lambda$16 implements View.OnClickListener {
    private final EditText editText;

    private NewBookFragment$$Lambda$16(EditText editText) {
        this.editText = editText;
    }

    public static View.OnClickListener lambdaFactory$(EditText editText) {
        return new NewBookFragment$$Lambda$16(editText);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        NewBookFragment.clearPromoCode(this.editText, view);
    }
}
