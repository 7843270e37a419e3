/*
 * Drives the location search screen with the REST server mocked and socket requests recorded. Each
 * test opens the activity with a search type and queues server answers in the order the screen
 * will request them. It then types or taps and checks the list adapter, the result intent and the
 * local store. setUp installs the fakes before any activity exists.
 */
package com.mivitra.taxi.client.feature.location;

import static com.mivitra.taxi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mivitra.mapprovider.model.BookingLocation;
import com.mivitra.taxi.TestSupport;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.feature.location.SearchLocationActivity.SearchType;

import java.util.List;

import okhttp3.mockwebserver.*;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchLocationActivityTest {
    /**
     * Used as the recent place, the saved home and the fleet entry's location, so "1 Park Rd" is
     * the address every path is expected to return.
     */
    static final String PARK = "{address:'1 Park Rd',zipCode:'100',city:'Town',geo:[1.5,2.5]}";
    /**
     * A one-entry answer. The fleet adapter shows each row as name, newline, address, for example
     * "T1\n1 Park Rd".
     */
    static final String FLEET = "[{name:'T1',location:" + PARK + "}]";
    List<RequestEvent> sent;
    MockWebServer server;
    ActivityController<SearchLocationActivity> controller;
    SearchLocationActivity activity;
    SearchLocationFragment fragment;

    @Before
    public void setUp() throws Exception {
        sent = recordSocket();
        server = restServer();
    }

    @After
    public void tearDown() throws Exception {
        // controller is set only by open, so every test must call open or this line throws.
        controller.destroy();
        server.shutdown();
    }

    void open(SearchType type) {
        controller = Robolectric.buildActivity(SearchLocationActivity.class,
                new Intent(app(), SearchLocationActivity.class).putExtra("searchType", type)).setup();
        // Runs what setup posted, so the fragment and its list exist before they are read.
        idle();
        activity = controller.get();
        // Takes the first fragment added as the search page.
        fragment = (SearchLocationFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    void answer(String json) throws Exception {
        // Rewrites the single-quoted test JSON as standard JSON before it is served. MockWebServer
        // serves queued answers one per request, in queue order.
        server.enqueue(new MockResponse().setBody(new JSONTokener(json).nextValue().toString()));
    }

    void type(String text) {
        // Setting the text alone does not run the looper. type() idles right after, so handlers
        // for the change run before the next step.
        activity.edtSearch.setText(text);
        idle();
    }

    void click(View view) {
        TestSupport.click(view);
    }

    void click(int position) {
        list().performItemClick(null, position, 0);
        idle();
    }

    ListView list() {
        return fragment.mListViewLocation;
    }

    String row(int position) {
        return list().getItemAtPosition(position).toString();
    }

    SqlPersistentStore store() {
        return SqlPersistentStore.getInstance(app());
    }

    String result() {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return ((BookingLocation) shadowOf(activity).getResultIntent().getSerializableExtra("location")).getAddress();
    }

    @Test
    public void searchShowsTheCurrentTextsAnswerAndClearShowsHistory() throws Exception {
        store().addRecentLocation(model(PARK, BookingLocation.class));
        open(SearchType.to);
        answer("[]");
        answer("[]");
        answer("[{placeId:'p1',description:'Airport Rd'}]");
        // Set without idling, so the text changes twice before the looper runs.
        activity.edtSearch.setText("A");
        type("Air");
        assertTrue(list().getAdapter() instanceof PlaceAdapter);
        assertEquals("Airport Rd", row(0));
        // All three queued answers were taken, and the list holds the last one, which belongs to
        // the current text "Air".
        assertEquals(3, server.getRequestCount());
        answer(FLEET);
        type("Park");
        // A non-empty fleet answer switches the list to Place3rdAdapter after a single extra
        // request.
        assertTrue(list().getAdapter() instanceof Place3rdAdapter);
        assertEquals("T1\n1 Park Rd", row(0));
        click(activity.mIClearSearch);
        assertEquals("", activity.edtSearch.getText().toString());
        assertEquals("1 Park Rd", row(0));
        // Clearing the text makes no request: the count stays at 4, and the list falls back to the
        // stored recent place.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void aChosenPlaceIsDetailedReturnedAndKept() throws Exception {
        open(SearchType.from);
        answer("[]");
        answer("[{placeId:'p1',description:'Park'}]");
        type("Pa");
        // Queued after typing because choosing a place makes its own detail request. The
        // searchDetail wrapper carries the full location that is returned.
        answer("{searchDetail:" + PARK + "}");
        click(0);
        assertEquals("1 Park Rd", result());
        // The chosen place is also saved at the head of the recent list.
        assertEquals("1 Park Rd", store().getRecentLocation().get(0).getAddress());
    }

    @Test
    public void thePagerHoldsTheSearchAndItsHistoryReturnsAPlace() {
        store().addRecentLocation(model(PARK, BookingLocation.class));
        store().addRecentLocation(model("{address:'2 Bay St'}", BookingLocation.class));
        open(SearchType.to);
        // The search type passed in the intent reaches the fragment's arguments unchanged.
        assertEquals(SearchType.to, fragment.getArguments().getSerializable("searchType"));
        assertEquals("Destination", activity.mPagerTabStrip.getTabAt(0).getText());
        // The history lists the most recently added place first, so position 1 holds the older
        // Park place.
        assertEquals("2 Bay St", row(0));
        click(1);
        assertEquals("1 Park Rd", result());
    }

    @Test
    public void aSavedPlaceInTheHeaderIsReturned() {
        signIn("{userId:'u1',home:" + PARK + "}");
        open(SearchType.from);
        // Only a home is saved, and the frequent place's saved icon stays gone.
        assertEquals(View.GONE, fragment.imvFrequentSaved.getVisibility());
        click(fragment.tvAddressHomeSaved);
        assertEquals("1 Park Rd", result());
    }

    @Test
    public void withNoSavedHomeATapSetsOne() throws Exception {
        signIn("{userId:'u1'}");
        open(SearchType.to);
        // With no saved home, its icon is gone, and a tap on the home row starts choosing one
        // instead of returning a result.
        assertEquals(View.GONE, fragment.imvHomeSaved.getVisibility());
        click(fragment.tvAddressHomeSaved);
        answer(FLEET);
        type("Pa");
        click(0);
        // Choosing a place sends one socket request and waits. The request data carries type 0,
        // isRemove false and the address.
        JSONObject data = sent.get(0).getData();
        assertEquals("editProfileAddressPax", sent.get(0).getEvent());
        assertEquals(0, data.getInt("type"));
        assertFalse(data.getBoolean("isRemove"));
        assertEquals("1 Park Rd", data.getString("address"));
        // The progress dialog stays up until the server's reply arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A reply with return code 200 ends the wait. The home is stored and shown in the header,
        // and in the "to" type the screen stays open.
        reply("editProfileAddressPax", "{returnCode:200}");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1 Park Rd", store().getHome().getAddress());
        assertEquals("1 Park Rd", fragment.tvAddressHomeSaved.getText().toString());
        assertEquals(View.VISIBLE, fragment.llHomeAddress.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theHomeTypeShowsOnlyHomeAndRemovesOrSetsIt() throws Exception {
        signIn("{userId:'u1',home:" + PARK + ",frequent:{address:'2 Bay St'}}");
        open(SearchType.home);
        // The home type lists only the saved home, not the frequent place.
        assertEquals(1, list().getCount());
        click(fragment.btnRemoveAddress);
        // Remove sends the same event with isRemove true. After the reply, the home is cleared and
        // the frequent place is kept.
        assertTrue(sent.get(0).getData().getBoolean("isRemove"));
        reply("editProfileAddressPax", "{returnCode:200}");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(store().getHome());
        assertEquals("2 Bay St", store().getFrequent().getAddress());
        assertEquals(0, list().getCount());
        answer(FLEET);
        type("Pa");
        click(0);
        reply("editProfileAddressPax", "{returnCode:200}");
        assertEquals("1 Park Rd", store().getHome().getAddress());
        // In the home type, a successful set both stores the home and returns it as the screen's
        // result.
        assertEquals("1 Park Rd", result());
    }
}
