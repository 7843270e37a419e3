package com.mivitra.taxi.client.feature.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mivitra.taxi.client.core.app.PsgActivity;

public class CardEditActivity extends PsgActivity {
    public static Intent getIntent(Context context, boolean useCrossToken, String tripType) {
        return new Intent(context, CardEditActivity.class);
    }

    static void focusOnShow(CardEditActivity activity, EditText editText, DialogInterface dialog) {
    }

    static void showMessage(CardEditActivity activity, String message) {
    }

    static void handleCardResponse(CardEditActivity activity, Object response) {
    }

    static void onSaveClick(CardEditActivity activity, EditText editText, Button button, View view) {
    }
}
