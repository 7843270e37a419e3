/*
 * Sign-in takes two steps. First, onClickSend checks that a number is typed and the terms are
 * accepted, asks the server to send a code, and reveals the code field. Once exactly CODE_LENGTH
 * characters are typed there, the code is verified against the same phone value. A 200 answer
 * stores the user and replaces this screen with the main one, and failures of either call go to
 * onError. The phone is always the shown dial code joined to the typed number, so changing the
 * country between the steps changes what is verified.
 */
package com.mivitra.taxi.client.feature.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgActivity;
import com.mivitra.taxi.client.core.app.QUpMainActivity;
import com.mivitra.taxi.client.core.database.DeviceDB;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.response.AppResponse;
import com.mivitra.taxi.client.core.model.response.UserResponse;
import com.mivitra.taxi.client.core.network.QUpWebServiceApi;
import com.mivitra.taxi.client.core.util.Messages;
import com.mivitra.taxi.client.core.util.Observables;
import com.mivitra.taxi.library.network.QUpRestAdapter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/** Signs in with a code the server sends to the phone (dial code + number). */
public class SignInActivity extends PsgActivity {
    private static final int CODE_LENGTH = 4;
    TextView tvCountryFlag;
    TextView tvCountryCode;
    EditText mPhoneEdit;
    EditText mCodeVerify;
    ListView listCountryView;
    CheckBox cbTerm;

    /**
     * Shared by both calls, it closes the progress dialog the call opened and then shows the
     * message that AppResponse derives from the throwable.
     */
    private final Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            Messages.closeMessage();
            Messages.showToast(SignInActivity.this, AppResponse.error(throwable).getMessage(), false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] countries = getResources().getStringArray(R.array.countries);
        // The first entry of the countries array is the default until the user picks another.
        setCountry(countries[0]);
        listCountryView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        listCountryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a country hides the list again; onClickCountry is what shows it.
                setCountry(countries[position]);
                listCountryView.setVisibility(View.GONE);
            }
        });
    }

    /** Shows the flag and dial code of a country given as "flag dial-code name". */
    private void setCountry(String country) {
        // The string is split on single spaces and only the first two parts are used, so names
        // with spaces still work: "F +1 Some Land" gives flag "F" and code "+1". An entry with
        // fewer than two parts throws.
        String[] parts = country.split(" ");
        tvCountryFlag.setText(parts[0]);
        tvCountryCode.setText(parts[1]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sign_in_activity;
    }

    void onClickCountry() {
        listCountryView.setVisibility(View.VISIBLE);
    }

    boolean onEditorActionPhone(int actionId) {
        // Other actions return false so the keyboard handles them; the send action is consumed
        // after starting the same flow as the button.
        if (actionId != EditorInfo.IME_ACTION_SEND) return false;
        onClickSend();
        return true;
    }

    void onTextChangeVerifyCode(CharSequence text) {
        // Verification fires only at exactly four characters. Typing past four does nothing, and
        // deleting back to four sends again.
        if (text.length() != CODE_LENGTH) return;
        Messages.showProgress(this);
        HashMap<String, Object> params = phone();
        params.put("code", text.toString());
        QUpRestAdapter.createApi(this, QUpWebServiceApi.class).verifyCode(params)
                .compose(Observables.<UserResponse>apply())
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse response) {
                        Messages.closeMessage();
                        // Any other return code keeps this screen and shows the fixed wrong-code
                        // message instead of the server's.
                        if (response.getReturnCode() == 200) {
                            SqlPersistentStore.getInstance(SignInActivity.this).saveUser(response.getUser());
                            openActivity(QUpMainActivity.class);
                            finish();
                        } else {
                            Messages.showToast(SignInActivity.this, R.string.wrong_verify_code, false);
                        }
                    }
                }, onError);
    }

    void onClickTermOfUse() {
        openPage(R.string.terms_of_use_path);
    }

    void onClickPrivacy() {
        openPage(R.string.privacy_path);
    }

    /** Opens the server's page at the given path. */
    private void openPage(int pathRes) {
        // The page address is the first entry of DeviceDB's testing info with the path string
        // appended.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DeviceDB.getInstance(this).getTestingInfo()[0] + getString(pathRes))));
    }

    void onClickSend() {
        // The checks run in order, so a missing number is reported before unaccepted terms.
        if (mPhoneEdit.length() == 0) {
            Messages.showToast(this, R.string.input_phone_error, false);
        } else if (!cbTerm.isChecked()) {
            Messages.showToast(this, R.string.accept_terms_error, false);
        } else {
            Messages.showProgress(this);
            QUpRestAdapter.createApi(this, QUpWebServiceApi.class).sendVerifyCode(phone())
                    .compose(Observables.<AppResponse>apply())
                    .subscribe(new Consumer<AppResponse>() {
                        @Override
                        public void accept(AppResponse response) {
                            Messages.closeMessage();
                            if (response.getReturnCode() == 200) {
                                // The code field appears only after a 200 answer, so a code can be
                                // typed only once the server has sent one.
                                mCodeVerify.setVisibility(View.VISIBLE);
                                mCodeVerify.requestFocus();
                            } else {
                                Messages.showToast(SignInActivity.this, response.getMessage(), false);
                            }
                        }
                    }, onError);
        }
    }

    private HashMap<String, Object> phone() {
        HashMap<String, Object> params = new HashMap<>();
        // The number is appended as typed: dial code "+1" and number "23456" give "+123456".
        params.put("phone", tvCountryCode.getText().toString() + mPhoneEdit.getText());
        return params;
    }

    void onCheckBoxClick() {
        cbTerm.toggle();
    }
}
