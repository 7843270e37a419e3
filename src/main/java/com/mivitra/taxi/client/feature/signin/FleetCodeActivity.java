/*
 * Lets the user enter or pick a fleet code, checks it with the server and, if the fleet is active,
 * saves it and moves on to sign-in. onCreate prefills the editor, chooses between a typed code and
 * a picker dialog, and sets multiFleet. Row taps in the dialog store fleetId and fleetName, and
 * its select button copies them into tvSelectFleet and edtFleetCode. OnContinueClick reads
 * edtFleetCode, so in both modes the code sent to the server comes from that editor.
 */
package com.mivitra.taxi.client.feature.signin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgActivity;
import com.mivitra.taxi.client.core.database.DeviceDB;
import com.mivitra.taxi.client.core.model.AvisFleetCode;
import com.mivitra.taxi.client.core.model.response.AppResponse;
import com.mivitra.taxi.client.core.model.response.FleetResponse;
import com.mivitra.taxi.client.core.network.QUpWebServiceApi;
import com.mivitra.taxi.client.core.util.Messages;
import com.mivitra.taxi.client.core.util.Observables;
import com.mivitra.taxi.library.network.QUpRestAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FleetCodeActivity extends PsgActivity
{
    @BindView(R.id.edtFleetCode)
    EditText edtFleetCode;
    @BindView(R.id.tvSelectFleet)
    TextView tvSelectFleet;
    @Inject
    ActionBar actionBar;
    /**
     * Last fleet tapped in the picker dialog. Both stay empty until a row is tapped, so pressing
     * select first writes empty text into the label and the editor.
     */
    String fleetId = "";
    String fleetName = "";
    /**
     * Set in onCreate; OnContinueClick uses it only to choose which empty-input toast to show.
     */
    boolean multiFleet = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        actionBar.setDisplayHomeAsUpEnabled(false);
        // Prefills the editor with element 1 of the stored testing info and puts the cursor after
        // its last character.
        edtFleetCode.setText(DeviceDB.getInstance(this).getTestingInfo()[1]);
        edtFleetCode.setSelection(edtFleetCode.length());
        // Focus is taken now, but the keyboard is shown from a posted task once the view is
        // attached.
        showKeyboard(edtFleetCode);
        // Build flavor check: only the multi-fleet flavor shows the fleet picker
        if ("lite".equals("avispaxmultifleet")) {
            tvSelectFleet.setVisibility(View.VISIBLE);
            edtFleetCode.setVisibility(View.GONE);
            actionBar.setTitle(getString(R.string.app_name));
            multiFleet = true;
        } else {
            tvSelectFleet.setVisibility(View.GONE);
            edtFleetCode.setVisibility(View.VISIBLE);
            actionBar.setTitle(getString(R.string.fleet_code));
            multiFleet = false;
        }
    }

    @OnClick(R.id.tvSelectFleet)
    void onSelectFleetClick() {
        final AlertDialog.Builder builder = Messages.getBuilder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.fleet_code_dialog, null, false);
        builder.setView(dialogView);

        final ListView listView = (ListView) dialogView.findViewById(R.id.lvFleetCode);
        // The list is rebuilt on every tap of tvSelectFleet, so the dialog always offers the same
        // five fleets, each built from a display name and a fleet id.
        final List<AvisFleetCode> list = new ArrayList<>();
        AvisFleetCode fleetChina = new AvisFleetCode("Example Rental CN", "avisbudget");
        AvisFleetCode fleetIndia = new AvisFleetCode("Example Rental IN", "avisindia");
        AvisFleetCode fleetSingapore = new AvisFleetCode("Example Rental SG", "avissingapore");
        AvisFleetCode fleetSouthAfrica = new AvisFleetCode("Example Rental ZA", "avissa");
        AvisFleetCode fleetJordan = new AvisFleetCode("Example Rental JO", "avisjordan");
        list.add(fleetChina);
        list.add(fleetIndia);
        list.add(fleetSingapore);
        list.add(fleetSouthAfrica);
        list.add(fleetJordan);
        final FleetCodeAdapter adapter = new FleetCodeAdapter(this, R.layout.item_spinner_cab, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Child x shows adapter position x plus the first visible one. Only the tapped row
                // gets the check drawable; all other shown rows are cleared.
                for (int x = 0; x < listView.getChildCount(); x++) {
                    // Example: with the first visible row at adapter position 2 and a tap on i =
                    // 3, only child x = 1 matches and gets the check mark.
                    if (x + listView.getFirstVisiblePosition() == i) {
                        ((TextView) listView.getChildAt(x)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.message_sent, 0);
                    } else {
                        ((TextView) listView.getChildAt(x)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
                // The choice is only held in fields here; nothing reaches the screen until the
                // select button is pressed.
                fleetId = adapter.getItem(i).getFleetId();
                fleetName = adapter.getItem(i).getShowName();
            }
        });

        builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.select), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvSelectFleet.setText(fleetName);
                // The id is trimmed before it goes into the editor, whose text is what
                // OnContinueClick sends.
                edtFleetCode.setText(fleetId.trim());
            }
        });
        // The dialog can then be closed only through its close or select buttons, not by back or
        // an outside touch.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fleet_code_activity;
    }

    @OnClick(R.id.btnContinueFleet)
    void OnContinueClick() {
        // The multiFleet test comes first so picker mode asks the user to select a fleet rather
        // than type one. TextUtils.isEmpty does not trim, so a code of only spaces passes both
        // checks.
        if (TextUtils.isEmpty(edtFleetCode.getText().toString()) && multiFleet) {
            Messages.showToast(this, R.string.select_fleet_code_error, false);
        } else if(TextUtils.isEmpty(edtFleetCode.getText().toString())){
            Messages.showToast(this, R.string.input_fleet_code_error, false);
        } else {
            Messages.showProgress(this);
            hideKeyboard(edtFleetCode);

            HashMap<String, Object> postParams = new HashMap<>();
            // The editor text is sent as is, without trimming, under the key fleetId.
            postParams.put("fleetId", edtFleetCode.getText().toString());

            QUpRestAdapter.createApi(this, QUpWebServiceApi.class)
                    .checkFleetCode(postParams)
                    .compose(Observables.<FleetResponse>apply())
                    .subscribe(new Consumer<FleetResponse>() {
                        @Override
                        public void accept(FleetResponse response) {
                            // Both callbacks close the progress shown above, so neither outcome
                            // leaves it on screen.
                            Messages.closeMessage();
                            // A null response or any return code other than "200" is reported as
                            // an invalid code.
                            if (response != null && response.getReturnCode().equals("200")) {
                                if (!response.isActive()) {
                                    Messages.showToast(FleetCodeActivity.this, R.string.fleet_inactive, true);
                                } else {
                                    // The code is stored before leaving, and finish removes this
                                    // screen so back from sign-in does not return here.
                                    DeviceDB.getInstance(FleetCodeActivity.this).addFleetCode(edtFleetCode.getText().toString());
                                    openActivity(SignInActivity.class);
                                    finish();
                                }
                            } else {
                                Messages.showToast(FleetCodeActivity.this, R.string.error_input_fleet_code_invalid, false);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Messages.closeMessage();
                            // Network and other stream errors show the message that
                            // AppResponse.error derives from the throwable.
                            Messages.showToast(FleetCodeActivity.this, AppResponse.error(throwable).getMessage(), false);
                        }
                    });
        }
    }

    @Override
    public void onBackPressed()
    {
        // Closes the screen directly instead of calling the superclass handler.
        finish();
    }

    /** Tries to close keyboard associated to the given view's window. */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the view and shows the keyboard once the view has been laid out. */
    protected void showKeyboard(View view) {
        view.requestFocus();
        view.post(showKeyboardTask);
    }

    /**
     * Shows the keyboard for edtFleetCode whatever view was passed to showKeyboard. The null check
     * covers a missing input method service.
     */
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.showSoftInput(edtFleetCode, 0);
            }
        }
    };
}
