/*
 * Turns a click on a view into a call to CardEditActivity.onSaveClick, supplying the activity, an
 * EditText and a Button bound when the listener is made, plus the clicked view.
 */
package com.mivitra.taxi.client.feature.payment;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

final /* synthetic */ class CardEditActivity$$Lambda$6 implements OnClickListener {
    private final CardEditActivity cardEditActivity;
    private final EditText editText;
    private final Button button;

    private CardEditActivity$$Lambda$6(CardEditActivity cardEditActivity, EditText editText, Button button) {
        this.cardEditActivity = cardEditActivity;
        this.editText = editText;
        this.button = button;
    }

    /**
     * Builds a fresh listener on every call, so each one stays tied to the EditText and Button
     * given here.
     */
    public static OnClickListener lambdaFactory$(CardEditActivity cardEditActivity, EditText editText, Button button) {
        return new CardEditActivity$$Lambda$6(cardEditActivity, editText, button);
    }

    @Override
    public void onClick(View view) {
        CardEditActivity.onSaveClick(this.cardEditActivity, this.editText, this.button, view);
    }
}
