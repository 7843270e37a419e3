/*
 * Adapts a dialog's show event to CardEditActivity.focusOnShow, handing it the activity and
 * EditText captured at creation together with the dialog that was shown.
 */
package com.mivitra.taxi.client.feature.payment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.widget.EditText;

final /* synthetic */ class CardEditActivity$$Lambda$3 implements OnShowListener {
    private final CardEditActivity cardEditActivity;
    private final EditText editText;

    private CardEditActivity$$Lambda$3(CardEditActivity cardEditActivity, EditText editText) {
        this.cardEditActivity = cardEditActivity;
        this.editText = editText;
    }

    /**
     * Each call builds a new listener, and the activity and EditText captured here stay fixed for
     * that listener's lifetime.
     */
    public static OnShowListener lambdaFactory$(CardEditActivity cardEditActivity, EditText editText) {
        return new CardEditActivity$$Lambda$3(cardEditActivity, editText);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        CardEditActivity.focusOnShow(this.cardEditActivity, this.editText, dialogInterface);
    }
}
