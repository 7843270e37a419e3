/*
 * onCreate builds the form dialog, and its show listener focuses the number field and takes over
 * the save button. A save click collects the number, the expiry, the user id and the cross-token
 * flag into a map for CardDialog.addCard. The answer comes back to handleCardResponse off the main
 * thread. The useCrossToken extra, set in getIntent, selects which card list and which default are
 * touched throughout.
 */
package com.mivitra.taxi.client.feature.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.common.collect.ImmutableMap;
import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgActivity;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.user.CreditCard;
import com.mivitra.taxi.client.core.util.Messages;

/**
 * Adds a card: its form is a dialog over this screen, saved to the billing service through
 * CardDialog. A kept card is stored (the default when it is the first of its kind) and the screen
 * closes; a refused one shows why and the form stays open. Closing the form closes the screen.
 */
public class CardEditActivity extends PsgActivity {
    private AlertDialog dialog;

    /** The trip type is not needed to add a card. */
    public static Intent getIntent(Context context, boolean useCrossToken, String tripType) {
        // Only useCrossToken goes into the intent; every reader of it uses false as the default.
        return new Intent(context, CardEditActivity.class).putExtra("useCrossToken", useCrossToken);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_edit_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form is inflated with no parent because the dialog holds it, not the activity
        // layout.
        View form = getLayoutInflater().inflate(R.layout.card_edit_form, null, false);
        dialog = Messages.getBuilder(this).setTitle(R.string.add_new_card).setView(form)
                .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.save_card, null)
                .setOnDismissListener(d -> finish()).create();
        dialog.setOnShowListener(CardEditActivity$$Lambda$3.lambdaFactory$(this, (EditText) form.findViewById(R.id.edtCardNumber)));
        dialog.show();
    }

    /** Focuses the card number; the save button is set here so that a click does not close the form. */
    static void focusOnShow(CardEditActivity activity, EditText editText, DialogInterface dialog) {
        editText.requestFocus();
        // The positive button exists only once the dialog is shown, which is why this runs from
        // the show listener. Setting a listener on the button directly replaces the one that would
        // dismiss the dialog.
        Button save = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        save.setOnClickListener(CardEditActivity$$Lambda$6.lambdaFactory$(activity, editText, save));
    }

    static void showMessage(CardEditActivity activity, String message) {
        Messages.showToast(activity, message, true);
    }

    static void handleCardResponse(CardEditActivity activity, Object response) {
        if (response instanceof CreditCard) {
            CreditCard card = (CreditCard) response;
            boolean cross = activity.getIntent().getBooleanExtra("useCrossToken", false);
            SqlPersistentStore store = SqlPersistentStore.getInstance(activity);
            // Emptiness is checked before the card is added, so only the first card of its kind
            // becomes the default: the cross token for cross cards, the local token otherwise.
            if (store.getCreditCards(cross).isEmpty()) {
                if (cross) store.updateCreditCardDefaultCross(card.getCrossToken());
                else store.updateCreditCardDefault(card.getLocalToken());
            }
            store.addCreditCard(card);
            activity.dialog.dismiss();
        } else {
            // The reply arrives on a background thread, so the toast is posted to the main thread,
            // and the form stays open for another try.
            activity.runOnUiThread(CardEditActivity$$Lambda$4.lambdaFactory$(activity, (String) response));
        }
    }

    static void onSaveClick(CardEditActivity activity, EditText editText, Button button, View view) {
        // The expiry field sits in the same form and is reached through the number field's root
        // view.
        EditText expiry = editText.getRootView().findViewById(R.id.edtExpiry);
        CardDialog.addCard(activity, ImmutableMap.<String, Object>of("userId", SqlPersistentStore.getInstance(activity).getUserId(),
                "cardNumber", editText.getText().toString(), "expiredDate", expiry.getText().toString(),
                "crossToken", activity.getIntent().getBooleanExtra("useCrossToken", false)),
                CardEditActivity$$Lambda$5.lambdaFactory$(activity));
    }
}
