/*
 * Robolectric tests of the receipt screen. It is opened either with a Receipt model in the receipt
 * extra or from the notification posted after a receipt socket reply. fees records which fee rows
 * are visible on the screen and in the subtotal breakdown dialog, so that one string shows how the
 * active flags map onto rows. The arrow test checks scrolling, and send drives the email dialog,
 * which later checks for validation and the reply toast.
 */
package com.mivitra.taxi.client.feature.receipt;

import static com.mivitra.taxi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.*;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.model.Receipt;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ReceiptDetailActivityTest {
    /** Charged in USD; a partner's; tech fee, tip, minimum, airport, traffic, other fees on. */
    static final String CROSS = "{bookId:'1001',currencyISO:'JPY',currencyISOCharged:'USD',bookFrom:'Partner',isMinimum:1,fare:1234.6,"
            + "techFeeActive:true,tipActive:true,airportActive:true,heavyTrafficActive:true,otherFeeActive:true}";

    ReceiptDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(ReceiptDetailActivity.class, intent).setup().get();
    }

    ReceiptDetailActivity open(String receipt) {
        return open(new Intent(app(), ReceiptDetailActivity.class).putExtra("receipt", model(receipt, Receipt.class)));
    }

    /** Fee rows shown (1) or not, and the fare: the screen's, then (from 0) the breakdown's. */
    static String fees(ReceiptDetailActivity screen) {
        // Row lookups start in the activity window and move to the breakdown dialog's window at
        // the marker 0.
        View root = screen.getWindow().getDecorView();
        String shown = "";
        for (int id : new int[]{R.id.rlTF, R.id.rlBookingFee, R.id.llTip2, R.id.tvMinimum, R.id.tvPaidDetail, R.id.rlTax, 0,
                R.id.tvMinimumDialog, R.id.llAirportSurcharge, R.id.llSurcharge, R.id.llOthersFee, R.id.llRushHour, R.id.llMeetDriver,
                R.id.llTollFee}) {
            // The marker 0 is not a view id: it records the screen's fare, opens the breakdown by
            // clicking the subtotal and switches root, so the ids after it are looked up in the
            // dialog.
            if (id == 0) {
                shown += ((TextView) root.findViewById(R.id.tvFareRC)).getText() + " ";
                click(root.findViewById(R.id.llSubtotal));
                root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            } else shown += root.findViewById(id).isShown() ? 1 : 0;
        }
        // For CROSS the result is six screen flags, the fare, seven dialog flags and the basic
        // fare; 1234.6 shows as ¥1,235, rounded to whole units.
        return shown + ((TextView) root.findViewById(R.id.tvBasicFare)).getText();
    }

    @Test
    public void opensFromTheNotification() throws Exception {
        // The receipt reply posts a notification tagged direct_tag whose id is the booking id
        // 1001.
        reply("receipt", CROSS);
        Intent intent = shadowOf(shadowOf(app().getSystemService(NotificationManager.class)).getNotification("direct_tag", 1001)
                .contentIntent).getSavedIntent();
        assertTrue(intent.getBooleanExtra("is_from_notification", false));
        ReceiptDetailActivity screen = open(intent);
        assertEquals("Booking ID:1001", screen.getSupportActionBar().getTitle());
        // Paid detail shows for CROSS, where the charged currency differs, and not for the
        // same-currency receipt; tax, rush hour, meet driver and toll rows show only when their
        // flags are set.
        assertEquals("111110¥1,235 1111000¥1,235", fees(screen));
        // A USD fare of 12.346 is shown as $12.35, rounded to two decimals.
        assertEquals("000001$12.35 0000111$12.35", fees(open("{currencyISO:'USD',currencyISOCharged:'USD',fare:12.346,"
                + "taxActive:true,rushHourActive:true,meetDriverActive:true,tollFeeActive:true}")));
    }

    @Test
    public void arrowScrollsDownAndUp() {
        View screen = open(CROSS).getWindow().getDecorView(), arrow = screen.findViewById(R.id.ivScrollReceipt);
        for (int icon : new int[]{R.drawable.down_scr, R.drawable.up_scr}) {
            arrow.performClick();
            // The scroll is posted to the UI thread, so queued and delayed tasks must run before
            // the position is read.
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            // The scrolling container is the parent of llScrollReceipt; the first click scrolls it
            // down and the second brings it back to the top.
            assertEquals(icon == R.drawable.down_scr, ((View) screen.findViewById(R.id.llScrollReceipt).getParent()).getScrollY() > 0);
            // After each click the arrow's background is the icon for that iteration, first
            // down_scr and then up_scr.
            assertEquals(icon, shadowOf(arrow.getBackground()).getCreatedFromResId());
        }
    }

    /**
     * Opens the email dialog from the menu, checks that it is prefilled with the signed-in user's
     * email, enters the given address, presses send and returns the newest toast.
     */
    static String send(ReceiptDetailActivity screen, String email) {
        shadowOf(screen).clickMenuItem(R.id.action_email);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.edtEmailTo);
        assertEquals("ann@x.io", edit.getText().toString());
        edit.setText(email);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void emailsToAValidAddress() throws Exception {
        signIn("{userId:'u1',email:'ann@x.io'}");
        List<RequestEvent> sent = recordSocket();
        ReceiptDetailActivity screen = open(CROSS);
        // An invalid address gives a toast and still closes the dialog.
        assertEquals("Please enter a valid e-mail address", send(screen, "bob@"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        send(screen, "bob@x.io");
        // Only the valid address sends a request: exactly one sendMailApp with the email and the
        // booking id.
        assertEquals("1 sendMailApp {\"email\":\"bob@x.io\",\"bookId\":\"1001\"}", sent.size() + " " + sent.get(0).getEvent() + " " + sent.get(0).getData());
        reply("sendMailApp", "{returnCode:200}");
        assertEquals("The receipt was sent to bob@x.io", ShadowToast.getTextOfLatestToast());
    }
}
