/*
 * Robolectric tests of the bookings screen, which has two tabs and pages through bookings over the
 * socket. Each test instance first records outgoing socket requests and then starts the activity
 * and idles, so the first list request is already captured when a test begins. Tests answer
 * requests with reply and read each tab's fragment through the tag that the pager adapter gives
 * it. The static helpers book, store and last are shared with MyBookDetailActivityTest through a
 * static import.
 */
package com.mivitra.taxi.client.feature.mybook;

import static com.mivitra.taxi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TwoLineListItem;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.book.Book;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MyBookActivityTest {
    /**
     * Builds a lenient JSON booking with single quotes and unquoted keys, in which only the id and
     * the status vary; every other field is fixed so that screens can assert on known text.
     */
    static String book(String id, String status) {
        return "{bookId:'" + id + "',status:'" + status + "',pickupTime:'2026-12-16 10:00',pickup:{address:'A'},"
                + "destination:{address:'B'},driverFirstName:'Ann',driverPhone:'555',promoCode:'P',note:'N',trackUrl:'T'}";
    }

    static void store(String json) {
        // Parses the JSON into a Book and saves it in the singleton store, which is where the
        // screens under test read bookings from.
        SqlPersistentStore.getInstance(app()).saveBook(model(json, Book.class));
    }

    static String last(List<RequestEvent> sent) {
        // Joins the event name and the data of the newest request, for example gListBooking
        // followed by its JSON, so that one string comparison checks both.
        return sent.get(sent.size() - 1).getEvent() + sent.get(sent.size() - 1).getData();
    }

    /**
     * A list reply with count bookings numbered from 1000 + skip; skip 20 and count 5 give ids
     * 1020 to 1024. replaceFirst drops the leading comma, and count 0 gives books:[].
     */
    private static String page(boolean current, int skip, int count) {
        String books = "";
        for (int i = 0; i < count; i++) books += "," + book("" + (1000 + skip + i), "booked");
        return "{returnCode:200,isFirstPage:" + current + ",skip:" + skip + ",books:[" + books.replaceFirst(",", "") + "]}";
    }

    /**
     * Fields and the initializer block run in textual order, so recording starts before the
     * activity is set up and its first request is captured.
     */
    private final List<RequestEvent> sent = recordSocket();
    private final MyBookActivity activity = Robolectric.setupActivity(MyBookActivity.class);

    {
        idle();
    }

    private MyBookFragment tab(int position) {
        // FragmentPagerAdapter tags each fragment as android:switcher:<pager id>:<position>; the
        // lookup returns null for a tab that has not been created yet.
        return (MyBookFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    @Test
    public void listsStoresAndReloadsOtherTab() throws Exception {
        // Tab 1 loads first, asking for 20 rows from 0 with isFirstPage true; tab 0 asks with
        // isFirstPage false.
        assertEquals("gListBooking{\"limit\":20,\"skip\":0,\"isFirstPage\":true}", last(sent));
        reply("gListBooking", page(true, 0, 1));
        TwoLineListItem row = (TwoLineListItem) tab(1).adapter.getView(0, null, null);
        // A row shows the pickup address, then the formatted pickup time and the status separated
        // by two spaces.
        assertEquals("A|12/16/26 10:00 AM  booked", row.getText1().getText() + "|" + row.getText2().getText());
        // The reply is also persisted as the stored first page for skip 0 and limit 20.
        assertNotNull(SqlPersistentStore.getInstance(app()).getListBooking(0, 20, true));

        activity.<ViewPager>findById(R.id.pager).setCurrentItem(0);
        // Switching tabs makes the other tab send its own request.
        assertTrue(last(sent).endsWith("\"skip\":0,\"isFirstPage\":false}"));
        reply("gListBooking", page(false, 0, 0));
        assertEquals(View.VISIBLE, tab(0).tvEmpty.getVisibility());

        // A failed reply must still clear the refresh indicator, otherwise the spinner would stay
        // on.
        tab(0).swipe_refresh_list.setRefreshing(true);
        reply("gListBooking", "{returnCode:500}");
        assertFalse(tab(0).swipe_refresh_list.isRefreshing());
    }

    @Test
    public void storedPageShownUntilABookingIsKept() throws Exception {
        reply("gListBooking", page(true, 0, 1));
        Robolectric.setupActivity(MyBookActivity.class);
        idle();
        // With a stored page present, the new activity sends nothing, so the count stays at the
        // single initial request.
        assertEquals(1, sent.size());
        store(book("2000", "canceled"));
        Robolectric.setupActivity(MyBookActivity.class);
        idle();
        // After a single booking is saved, the next launch requests the list again.
        assertEquals(2, sent.size());
        assertEquals("canceled", SqlPersistentStore.getInstance(app()).getBook("2000").getStatus());
    }

    @Test
    public void pagingStopsAfterAShortPage() throws Exception {
        // A full page of 20 rows means more rows may exist, so selecting the last row (19) asks
        // for skip 20.
        reply("gListBooking", page(true, 0, 20));
        tab(1).mListViewBook.setSelection(19);
        idle();
        assertTrue(last(sent).endsWith("\"skip\":20,\"isFirstPage\":true}"));
        reply("gListBooking", "{returnCode:500}");
        tab(1).mListViewBook.setSelection(0);
        idle();
        tab(1).mListViewBook.setSelection(19);
        idle();
        // The failed request is retried on the next scroll to the end: the initial request, the
        // first attempt and the retry make 3.
        assertEquals(3, sent.size());
        assertTrue(last(sent).endsWith("\"skip\":20,\"isFirstPage\":true}"));
        reply("gListBooking", page(true, 20, 5));
        tab(1).mListViewBook.setSelection(24);
        idle();
        // A page of 5, shorter than the limit of 20, marks the end: rows reach 25 and scrolling to
        // the last one sends no fourth request.
        assertEquals(25, tab(1).adapter.getCount());
        assertEquals(3, sent.size());
    }

    @Test
    public void detailResultUpdatesTheRow() throws Exception {
        reply("gListBooking", page(true, 0, 1));
        tab(1).mListViewBook.performItemClick(null, 0, 0);
        // The row click starts the detail screen for a result; the changed booking is saved before
        // the result arrives.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        store(book("1000", "canceled"));
        // RESULT_OK with the booking id makes the list reload that row from the store, as
        // MyBookDetailActivity does after a cancel.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("book", "1000"));
        assertEquals("canceled", tab(1).adapter.getItem(0).getStatus());
    }
}
