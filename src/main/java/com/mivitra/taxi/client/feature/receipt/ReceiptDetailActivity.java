/*
 * Shows one trip receipt passed in the launching intent under the key "receipt", filling the fare
 * rows from the Receipt and hiding each row whose fee is not active. onCreate reads the receipt,
 * posts reset and finish events for its booking id on the bus, and backs out when no receipt
 * arrived; onResume clears the booking's notification. Tapping the subtotal row opens a dialog
 * with the surcharge breakdown. The email menu item sends the receipt through callSocket, and the
 * reply comes back to onSendMailResponse over the Otto bus, with the emailTo field linking the
 * send step to the confirmation toast.
 */
package com.mivitra.taxi.client.feature.receipt;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgActivity;
import com.mivitra.taxi.client.core.app.QUpMainActivity;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.Receipt;
import com.mivitra.taxi.client.core.model.response.SendEmailResponse;
import com.mivitra.taxi.client.core.util.AnimationUtils;
import com.mivitra.taxi.client.core.util.EmailValidator;
import com.mivitra.taxi.client.core.util.Messages;
import com.mivitra.taxi.client.core.util.NumberUtils;
import com.mivitra.taxi.client.core.util.ServiceUtils;
import com.mivitra.taxi.client.feature.trip.event.FinishEvent;
import com.mivitra.taxi.client.feature.trip.event.ResetRequestEvent;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.json.JSONObject;

public class ReceiptDetailActivity extends PsgActivity {

    @Inject
    ActionBar actionBar;
    @BindView(R.id.ivScrollReceipt)
    ImageView ivScrollReceipt;
    @BindView(R.id.tvPaidDetail)
    TextView tvPaidDetail;
    /**
     * Holds the scroll state as it was before the last toggle; it starts false, and onScroll
     * passes the current value to AnimationUtils before flipping it, so the first tap uses false,
     * shows down_scr and leaves the field true.
     */
    private boolean scrolledDown = false;

    /**
     * Set once in onCreate from the intent and read by the later handlers; onCreate backs out when
     * it is null.
     */
    Receipt receipt;
    /**
     * Address used by the latest Send tap, kept in a field so onSendMailResponse can name it in
     * the success toast; each Send tap overwrites it.
     */
    String emailTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        receipt = (Receipt) getIntent().getSerializableExtra("receipt");

        // A launch from a notification posts ResetRequestEvent for the booking first; the null
        // check keeps getBookId from being called when no receipt came.
        Boolean is_from_notification = getIntent().getBooleanExtra("is_from_notification", false);
        if (is_from_notification && receipt != null) {
            bus.post(new ResetRequestEvent(receipt.getBookId()));
        }

        // Without a receipt, onBackPressed finishes the screen, opening the main activity first
        // when nothing started this one for a result, so nothing below runs on a null receipt.
        if (receipt == null) {
            onBackPressed();
        } else {
            actionBar.setTitle(getString(R.string.bookId) + ":" + receipt.getBookId());
            showReceiptDetails(receipt);
            bus.post(new FinishEvent(receipt.getBookId()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancels the notification posted under tag "direct_tag" with the booking id parsed as its
        // int id, e.g. book id "1042" clears id 1042; a non-numeric id or a null receipt throws,
        // and the catch only logs it.
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel("direct_tag", Integer.parseInt(receipt.getBookId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.receipt_detail_activity;
    }

    /**
     * Both the arrow image and its container toggle the scroll; the icon is picked from the state
     * before the flip, so false shows down_scr and true shows up_scr.
     */
    @OnClick({R.id.ivScrollReceipt, R.id.llContainScr})
    protected void onScroll() {
        AnimationUtils.scrollView(findViewById(R.id.llScrollReceipt), findViewById(R.id.llContainScr), ivScrollReceipt, scrolledDown);
        ivScrollReceipt.setBackgroundResource(scrolledDown ? R.drawable.up_scr : R.drawable.down_scr);
        scrolledDown = !scrolledDown;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; unknown ids go to the superclass and return its answer.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_email:
                showSendEmailDialog();
                break;
            case android.R.id.home:
                // Home works like onBackPressed: getCallingActivity is null unless this screen was
                // started for a result, and in that case the main activity is opened before this
                // one finishes.
                if (this.getCallingActivity() == null) {
                    openActivity(QUpMainActivity.class);
                }
                this.finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Builds a dialog with one email field, prefilled from the stored email with the cursor at its
     * end, and on Send validates the trimmed text before requesting the mail.
     */
    private void showSendEmailDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_send_email, null, false);
        final EditText text = (EditText) view.findViewById(R.id.edtEmailTo);
        SqlPersistentStore store = SqlPersistentStore.getInstance(this);
        String email = store.getEmail();
        if (!TextUtils.isEmpty(email)) {
            text.setText(email);
            text.setSelection(email.length());
        }
        Messages.showMessageConfirm(this, view, R.string.cancel, R.string.send, new Messages.Listener() {
            @Override
            public void onClick() {
                // The progress indicator shows before validation, so the invalid branch must close
                // it before its toast; for a valid address it stays open until onSendMailResponse
                // closes it.
                Messages.showProgress(ReceiptDetailActivity.this);
                emailTo = text.getText().toString().trim();
                if (EmailValidator.validate(emailTo)) {
                    // The request goes out as a sendMailApp event carrying the address and booking
                    // id; the reply arrives later as a SendEmailResponse on the bus.
                    JSONObject param = ServiceUtils.getJSONSendReceipt(emailTo, receipt.getBookId());
                    callSocket(new RequestEvent(param, "sendMailApp"));
                } else {
                    Messages.closeMessage();
                    Messages.showToast(ReceiptDetailActivity.this, R.string.invalidate_email, false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (this.getCallingActivity() == null) {
            openActivity(QUpMainActivity.class);
        }
        this.finish();
    }

    @OnClick(R.id.llStatusRD)
    void onStatusClick() {
        // Tapping the status row does nothing.
    }

    /**
     * Fills the main receipt rows, formatting each amount with the receipt's currency code through
     * NumberUtils.roundNumber; optional rows are hidden with GONE rather than left empty.
     */
    private void showReceiptDetails(Receipt receipt) {
        String currencyISO = receipt.getCurrencyISO();
        ((TextView) findById(R.id.tvAddressFromReceiptDetail)).setText(receipt.getPickup());
        ((TextView) findById(R.id.tvAddressToReceiptDetail)).setText(receipt.getDestination());
        ((TextView) findById(R.id.tvDriverID)).setText(receipt.getNameAndPlatNumber());
        ((TextView) findById(R.id.tvStatus)).setText(receipt.getPaiByString());
        ((TextView) findById(R.id.tvFareRC)).setText(NumberUtils.roundNumber(currencyISO, receipt.getFare()));
        ((TextView) findById(R.id.tvPromotion)).setText(NumberUtils.roundNumber(currencyISO, receipt.getPromoAmount()));
        ((TextView) findById(R.id.tvTotalRC)).setText(NumberUtils.roundNumber(currencyISO, receipt.getTotal()));

        ((TextView) findById(R.id.tvSubtotal)).setText(NumberUtils.roundNumber(currencyISO, receipt.getSubTotal()));
        if (receipt.isTechFeeActive()) {
            ((TextView) findById(R.id.tvTechFee)).setText(NumberUtils.roundNumber(currencyISO, receipt.getTechFee()));
        } else {
            findById(R.id.rlTF).setVisibility(View.GONE);
        }

        // Only a value of exactly 1 shows the minimum-fare note; any other value hides it.
        if (receipt.getIsMinimum() == 1) {
            findById(R.id.tvMinimum).setVisibility(View.VISIBLE);
        } else {
            findById(R.id.tvMinimum).setVisibility(View.GONE);
        }

        // The booking-fee row shows the partner commission when the booking fee is active or the
        // booking came from "Partner" or "mDispatcher", compared case-insensitively; otherwise the
        // whole row is hidden.
        if (receipt.isBookingFeeActive() || "Partner".equalsIgnoreCase(receipt.getBookFrom()) || "mDispatcher".equalsIgnoreCase(receipt.getBookFrom())) {
            ((TextView) findById(R.id.tvBookingFee)).setText(NumberUtils.roundNumber(currencyISO, receipt.getPartnerCommission()));
        } else findById(R.id.rlBookingFee).setVisibility(View.GONE);

        if (receipt.isTaxActive()) {
            ((TextView) findById(R.id.tvTax)).setText(NumberUtils.roundNumber(currencyISO, receipt.getTax()));
        } else {
            findById(R.id.rlTax).setVisibility(View.GONE);
        }

        if (receipt.isTipActive()) {
            ((TextView) findById(R.id.tvTip)).setText(NumberUtils.roundNumber(currencyISO, receipt.getTip()));
        } else {
            findById(R.id.llTip2).setVisibility(View.GONE);
        }

        // The cross-currency note stays hidden when the receipt has no currency or was charged in
        // the same one; otherwise it shows the charged total in the charged currency, e.g. a USD
        // fare charged in EUR shows the EUR total.
        if (TextUtils.isEmpty(currencyISO) || currencyISO.equals(receipt.getCurrencyISOCharged())) {
            tvPaidDetail.setVisibility(View.GONE);
        }
        else {
            String chargedStr = NumberUtils.roundNumber(receipt.getCurrencyISOCharged(), receipt.getTotalCharged());
            // The format string takes four arguments in order: colour, charged currency code,
            // colour and formatted charged amount, and the result is rendered as HTML.
            tvPaidDetail.setText(Html.fromHtml(String.format(getString(R.string.paid_cross_zone), "#ffffff", receipt.getCurrencyISOCharged(), "#ffffff", chargedStr)));
        }
    }

    /**
     * Builds a fresh dialog on each tap; each inactive charge hides both its row and the divider
     * view paired with it.
     */
    @OnClick(R.id.llSubtotal)
    void onSubTotalClick() {
        AlertDialog.Builder builder = Messages.getBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.receipt_detail_dialog, null, false);
        builder.setView(view);

        String currencyISO = receipt.getCurrencyISO();
        if (receipt.getIsMinimum() == 1) {
            view.findViewById(R.id.tvMinimumDialog).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tvMinimumDialog).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tvBasicFare)).setText(NumberUtils.roundNumber(currencyISO, receipt.getFare()));
        ((TextView) view.findViewById(R.id.tvSubTotal)).setText(NumberUtils.roundNumber(currencyISO, receipt.getSubTotal()));

        if (receipt.isAirportActive()) {
            ((TextView) view.findViewById(R.id.tvAirportSurchg)).setText(NumberUtils.roundNumber(currencyISO, receipt.getAirportSurcharge()));
        } else {
            view.findViewById(R.id.llAirportSurcharge).setVisibility(View.GONE);
            view.findViewById(R.id.vv2).setVisibility(View.GONE);
        }

        if (receipt.isHeavyTrafficActive()) {
            ((TextView) view.findViewById(R.id.tvSurchg)).setText(NumberUtils.roundNumber(currencyISO, receipt.getHeavyTraffic()));
        } else {
            view.findViewById(R.id.llSurcharge).setVisibility(View.GONE);
            view.findViewById(R.id.vv4).setVisibility(View.GONE);
        }

        if (receipt.isOtherFeeActive()) {
            ((TextView) view.findViewById(R.id.tvOtherFee)).setText(NumberUtils.roundNumber(currencyISO, receipt.getOtherFees()));
        } else {
            view.findViewById(R.id.llOthersFee).setVisibility(View.GONE);
            view.findViewById(R.id.vv5).setVisibility(View.GONE);
        }

        if (receipt.isRushHourActive()) {
            ((TextView) view.findViewById(R.id.tvRushHour)).setText(NumberUtils.roundNumber(currencyISO, receipt.getRushHour()));
        } else {
            view.findViewById(R.id.llRushHour).setVisibility(View.GONE);
            view.findViewById(R.id.vv3).setVisibility(View.GONE);
        }

        if (receipt.isMeetDriverActive()) {
            ((TextView) view.findViewById(R.id.tvMeetDriverFee)).setText(NumberUtils.roundNumber(currencyISO, receipt.getMeetDriverFee()));
        } else {
            view.findViewById(R.id.llMeetDriver).setVisibility(View.GONE);
            view.findViewById(R.id.vv7).setVisibility(View.GONE);
        }

        if (receipt.isTollFeeActive()) {
            ((TextView) view.findViewById(R.id.tvTollFEe)).setText(NumberUtils.roundNumber(currencyISO, receipt.getTollFee()));
        } else {
            view.findViewById(R.id.llTollFee).setVisibility(View.GONE);
            view.findViewById(R.id.vv8).setVisibility(View.GONE);
        }

        // Close only dismisses, since the dialog keeps no state and the next tap rebuilds it.
        builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the email action that onOptionsItemSelected routes to showSendEmailDialog.
        getMenuInflater().inflate(R.menu.email_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called over the bus for each SendEmailResponse; it closes the progress shown at the Send
     * step and treats only return code 200 as success.
     */
    @Subscribe
    public void onSendMailResponse(SendEmailResponse response) {
        Messages.closeMessage();
        if (response.getReturnCode() == 200) {
            Messages.showToast(this, String.format(getString(R.string.send_receipt_ok), emailTo), true);
        } else {
            Messages.showToast(this, R.string.send_receipt_error, true);
        }
    }
}
