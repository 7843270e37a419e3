package com.mivitra.taxi.client.feature.signin;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivitra.taxi.client.core.app.PsgActivity;

public class SignInActivity extends PsgActivity {
    TextView tvCountryFlag;
    TextView tvCountryCode;
    EditText mPhoneEdit;
    EditText mCodeVerify;
    ListView listCountryView;
    CheckBox cbTerm;

    void onClickCountry() {
    }

    boolean onEditorActionPhone(int actionId) {
        return false;
    }

    void onTextChangeVerifyCode(CharSequence text) {
    }

    void onClickTermOfUse() {
    }

    void onClickPrivacy() {
    }

    void onClickSend() {
    }

    void onCheckBoxClick() {
    }
}
