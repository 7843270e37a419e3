/*
 * Robolectric tests of the booking detail screen, opened for booking 1001 through the book extra.
 * The instance initializer saves that booking before it builds the activity, so the screen finds
 * it by id during setup. The helper text adds a bar after each field so that several fields
 * compare as one string; click returns the next activity intent that the click starts, and answer
 * presses a button of the latest dialog. Requests and replies go through the shared socket
 * helpers.
 */
package com.mivitra.taxi.client.feature.mybook;

import static com.mivitra.taxi.TestSupport.*;
import static com.mivitra.taxi.client.feature.mybook.MyBookActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.mivitra.mapprovider.model.BookingLocation;
import com.mivitra.taxi.R;
import com.mivitra.taxi.TestSupport;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.feature.location.SearchLocationActivity;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyBookDetailActivityTest {
    private final List<RequestEvent> sent = recordSocket();
    private MyBookDetailActivity activity;

    {
        store(book("1001", "booked"));
        activity = Robolectric.buildActivity(MyBookDetailActivity.class,
                new Intent(app(), MyBookDetailActivity.class).putExtra("book", "1001")).setup().get();
    }

    private String text(int id) {
        return activity.<TextView>findById(id).getText() + "|";
    }

    private Intent click(int id) {
        TestSupport.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void answer(int button) {
        TestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void showsBookingAndOpensMessageCallShare() {
        // Pickup, time and status share one view on two lines; the driver view shows name and
        // phone, and the promo code and note have their own labels.
        assertEquals("From: A\n12/16/26 10:00 AM, booked|To: B|Driver: Ann, 555|Promo code: P|Note: N|", text(R.id.tvPickup)
                + text(R.id.tvDestination) + text(R.id.tvDriver) + text(R.id.tvDiscount) + text(R.id.tvEditNote));
        Intent chat = click(R.id.btnMessage);
        // The message button opens MessagesActivity for the same booking id.
        assertEquals(MessagesActivity.class.getName() + "1001", chat.getComponent().getClassName() + chat.getStringExtra("book"));
        // The call button dials the driver's phone as a tel: URI.
        assertEquals("tel:555", click(R.id.btnCall).getDataString());
        // The track button shares the track URL as plain text.
        assertEquals("T", click(R.id.btnLinkTrack).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cancelAsksThenReplyUpdatesBookingAndResult() throws Exception {
        click(R.id.btnCancelBook);
        // Declining the confirmation must send nothing.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(sent.isEmpty());
        click(R.id.btnCancelBook);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Only the positive answer sends cancelBook with the booking id.
        assertEquals("cancelBook{\"bookId\":\"1001\"}", last(sent));
        // The reply carries the updated booking, which is saved, hides the action buttons and sets
        // RESULT_OK with the id; the list screen uses that result to refresh its row.
        reply("cancelBook", "{returnCode:200,book:" + book("1001", "canceled") + "}");
        assertEquals("canceled", SqlPersistentStore.getInstance(app()).getBook("1001").getStatus());
        assertEquals(View.GONE, activity.mContentButton.getVisibility());
        assertEquals(Activity.RESULT_OK + "1001", shadowOf(activity).getResultCode() + shadowOf(activity).getResultIntent().getStringExtra("book"));
    }

    @Test
    public void editsDestinationNoteAndReportsWrongPsg() throws Exception {
        Intent search = click(R.id.tvEditToBook);
        // The destination edit opens the place search in its to mode.
        assertEquals(SearchLocationActivity.SearchType.to, search.getSerializableExtra("searchType"));
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("location", new BookingLocation("Port", "1", "C", 1, 2)));
        // A regex is used because other location fields sit between the address and the booking id
        // in editBook.
        assertTrue(last(sent).matches("editBook\\{\"destination\":\\{\"address\":\"Port\".*\"bookId\":\"1001\"}"));
        // Wrong passenger sends its request at once, with no confirmation dialog.
        click(R.id.btnWrongPsg);
        assertEquals("wrongPassenger{\"bookId\":\"1001\"}", last(sent));
        click(R.id.tvEditNote);
        ((EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0)).setText("Door");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("editBook{\"note\":\"Door\",\"bookId\":\"1001\"}", last(sent));
    }
}
