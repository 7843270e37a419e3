/*
 * Robolectric tests of the new booking form inside the main activity. start records socket
 * requests, creates the mock REST server and can give the GPS a last known location before the
 * activity is built, then finds the fragment by its container id. choose queues the distance and
 * route replies before picking a place, because picking one fetches both. Tests then drive the
 * form and check the outgoing socket events and what the screen shows. Socket answers arrive
 * through reply and the bus, and timed steps are advanced on the main looper.
 */
package com.mivitra.taxi.client.feature.trip;

import static com.mivitra.taxi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mivitra.mapprovider.model.BookingLocation;
import com.mivitra.taxi.R;
import com.mivitra.taxi.TestSupport;
import com.mivitra.taxi.client.core.app.QUpMainActivity;
import com.mivitra.taxi.client.core.app.event.BusProvider;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.feature.mybook.MyBookActivity;
import com.mivitra.taxi.client.feature.payment.CardEditActivity;
import com.mivitra.taxi.client.feature.trip.event.FinishEvent;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewBookFragmentTest {
    /**
     * Every place chosen in the search screen is this one; its coordinates appear in the distance
     * query.
     */
    private static final BookingLocation AIRPORT = new BookingLocation("Airport", "1", "Singapore", 1.36, 103.99);
    private List<RequestEvent> sent;
    private MockWebServer server;
    private QUpMainActivity activity;
    private NewBookFragment f;

    /** The main screen, with the device at 1.3, 103.8 when located. */
    private void start(boolean located) throws Exception {
        sent = recordSocket();
        server = restServer();
        if (located) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(1.3);
            here.setLongitude(103.8);
            // The location has to be set before the activity is built, because the pickup shows
            // the device position as soon as setup ends.
            shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        }
        activity = Robolectric.buildActivity(QUpMainActivity.class).setup().get();
        f = (NewBookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.newBook);
    }

    private View view(int id) {
        return f.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        TestSupport.click(view(id));
    }

    private void serve(String... bodies) {
        for (String body : bodies) server.enqueue(new MockResponse().setBody(body));
    }

    /** A place chosen in the search screen; a route between the places is served. */
    private Intent choose(int id) {
        // Served in order: first the distance (22150 m, 2658 s), which shows as 22.2 km and 44 min
        // (2658 / 60 = 44.3), then the two route points.
        serve("{\"distance\":22150,\"duration\":2658}", "{\"points\":[[1.3,103.8],[1.36,103.99]]}");
        click(id);
        // The place field starts the search screen for a result, and AIRPORT is returned as if
        // picked there.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("location", AIRPORT));
        // Idling lets the distance and route requests and their replies finish.
        idle();
        return search;
    }

    /**
     * Fails unless the newest request has the given event name, then returns its JSON data.
     */
    private JSONObject last(String event) {
        RequestEvent request = sent.get(sent.size() - 1);
        assertEquals(event, request.getEvent());
        return request.getData();
    }

    private String requestText() {
        // Reads the first TextView found under the request panel.
        return find(view(R.id.requestView), TextView.class).getText().toString();
    }

    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void confirm() {
        TestSupport.click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search that returns the view itself if it matches, or else the first matching
     * descendant; it returns null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private void requestAnswered() throws Exception {
        click(R.id.btnRequestCab);
        // The reply marks booking 1001 as booked with a driver, which the form stores and shows.
        reply("requestBooking", "{bookId:'1001',status:'booked',driverFirstName:'Ravi'}");
    }

    @Test
    public void myBookingsFromTheMenu() throws Exception {
        start(false);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The first item of the main menu opens the bookings list.
        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals(MyBookActivity.class.getName(), started());
    }

    @Test
    public void placesEtaAndRoute() throws Exception {
        start(true);
        // Without a chosen pickup, the device position is shown with five decimals.
        assertEquals("My location 1.30000, 103.80000", text(R.id.tvAddFromPickUp));
        assertEquals("to", choose(R.id.tvAddToPickUp).getSerializableExtra("searchType").toString());
        assertEquals("Airport", text(R.id.tvAddToPickUp));
        assertEquals("22.2 km, 44 min", text(R.id.tvETAFare));
        // The distance query goes from the device position to AIRPORT, with the commas encoded as
        // %2C.
        assertEquals("/maps/distance?origin=1.3%2C103.8&destination=1.36%2C103.99", server.takeRequest().getPath());
        assertEquals(2, f.mRoute.size());
        // Clearing the destination empties the field and hides the ETA.
        click(R.id.imClearDestination);
        assertEquals("", text(R.id.tvAddToPickUp));
        assertEquals(View.GONE, view(R.id.tvETAFare).getVisibility());
    }

    @Test
    public void flatRateFare() throws Exception {
        start(true);
        choose(R.id.tvAddToPickUp);
        serve("{\"fare\":19.81,\"currencyISO\":\"SGD\"}");
        // Tapping the ETA asks the REST server for a flat fare and toasts it with the amount at
        // the end.
        click(R.id.tvETAFare);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("19.81"));
    }

    @Test
    public void timeThenPreBook() throws Exception {
        start(true);
        choose(R.id.tvAddToPickUp);
        click(R.id.btnPreBook);
        View pickers = dialog().getWindow().getDecorView();
        DatePicker date = find(pickers, DatePicker.class);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A date in the past is refused, so the picker stays in the current year.
        date.updateDate(2000, 0, 1);
        assertEquals(year, date.getYear());
        date.updateDate(year + 1, 0, 2);
        TimePicker time = find(pickers, TimePicker.class);
        time.setHour(10);
        time.setMinute(30);
        confirm();
        assertTrue(text(R.id.tvTimePickup).contains("10:30"));
        // Once a time has been set, pre-book sends the request instead of opening the pickers
        // again.
        click(R.id.btnPreBook);
        // The pickup time is sent as year-month-day hour:minute.
        assertEquals((year + 1) + "-01-02 10:30", last("requestBooking").getString("pickupTime"));
    }

    @Test
    public void requestWithOptionsAnsweredAndCancelled() throws Exception {
        start(true);
        choose(R.id.tvAddToPickUp);
        click(R.id.cbHourly);
        assertEquals(View.VISIBLE, view(R.id.containHourly).getVisibility());
        // Round trip and hourly exclude each other, so checking one clears the other.
        click(R.id.cbRoundTrip);
        assertFalse(((CheckBox) view(R.id.cbHourly)).isChecked());
        ((EditText) view(R.id.edtFlight)).setText("SQ 1");
        // Applying a flight number shows the meet and greet options.
        click(R.id.btnApplyAirlineTo);
        assertEquals(View.VISIBLE, view(R.id.containMeetGreet).getVisibility());
        ((EditText) view(R.id.edtNote)).setText("Gate 3");
        requestAnswered();
        JSONObject data = sent.get(sent.size() - 1).getData();
        // An immediate request sends Now as the pickup time, along with the options, the note and
        // the destination address.
        assertEquals("Now|true|SQ 1|Gate 3|Airport", data.getString("pickupTime") + "|" + data.getBoolean("roundTrip") + "|"
                + data.getString("flight") + "|" + data.getString("note") + "|" + data.getJSONObject("destination").getString("address"));
        assertEquals("Booking 1001: booked, driver Ravi", requestText());
        assertNotNull(SqlPersistentStore.getInstance(app()).getBook("1001"));
        find(view(R.id.requestView), Button.class).performClick();
        // Cancelling asks for confirmation before cancelRequest is sent.
        confirm();
        assertEquals("1001", last("cancelRequest").getString("bookId"));
        reply("cancelRequest", "{bookId:'1001',status:'canceled'}");
        // The form returns only after a delay, so 3 s pass before the confirm header shows again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, view(R.id.headerConfirm).getVisibility());
    }

    @Test
    public void requestBranches() throws Exception {
        signIn("{userId:'u1',requireCreditCard:true}");
        start(false);
        // With no pickup, the request is refused with a toast.
        click(R.id.btnRequestCab);
        assertEquals("Please choose a pickup", ShadowToast.getTextOfLatestToast());
        choose(R.id.tvAddFromPickUp);
        click(R.id.btnRequestCab);
        // For a user who must book with a card, two confirmations lead to the card form, and no
        // booking is sent.
        confirm();
        confirm();
        assertEquals(CardEditActivity.class.getName(), started());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void timerThenTimeout() throws Exception {
        start(true);
        choose(R.id.tvAddToPickUp);
        click(R.id.btnRequestCab);
        // The waiting panel counts seconds while no car answers.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Looking for a car… 1 s", requestText());
        // After 60 s in all, the request gives up, toasts and hides the panel.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals("No car answered within 60 s", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.requestView).getVisibility());
    }

    @Test
    public void finishOfTheBookingResets() throws Exception {
        start(true);
        choose(R.id.tvAddToPickUp);
        requestAnswered();
        // A finish event for the current booking id resets the form to its confirm header.
        BusProvider.getInstance().post(new FinishEvent("1001"));
        assertEquals(View.VISIBLE, view(R.id.headerConfirm).getVisibility());
    }

    @Test
    public void promoCode() throws Exception {
        start(true);
        click(R.id.containPromo);
        EditText code = find(dialog().getWindow().getDecorView(), EditText.class);
        code.setText("SAVE");
        // The dialog's button next to the field clears it.
        find((View) code.getParent(), Button.class).performClick();
        assertEquals("", code.getText().toString());
        code.setText("SAVE10 ");
        // Surrounding spaces are trimmed before the code is sent.
        confirm();
        assertEquals("SAVE10", last("checkPromo").getString("promoCode"));
        reply("checkPromo", "{promoCode:'SAVE10',valid:true,message:'SAVE10: 10% off'}");
        // A valid reply shows the server's message in place of the code.
        assertEquals("SAVE10: 10% off", text(R.id.tvPromoCode));
    }

    @Test
    public void packageAndTravelInfo() throws Exception {
        start(false);
        serve("{\"items\":[\"Van: 7 seats\"]}", "{\"items\":[\"Business\"]}");
        // Each info button fetches its list from REST, and the queued bodies are served in the
        // order of the clicks.
        click(R.id.btnIntroPk);
        assertEquals("Van: 7 seats", dialog().getListView().getAdapter().getItem(0));
        click(R.id.btnIntroType);
        assertEquals("Business", dialog().getListView().getAdapter().getItem(0));
        // takeRequest returns the first request, the one for packages.
        assertEquals("/api/travelerInfo?type=package", server.takeRequest().getPath());
    }

    @Test
    public void nearbyCars() throws Exception {
        start(true);
        // The request for nearby cars goes out at startup with the device position.
        assertEquals(1.3, last("nearbyCars").getDouble("lat"), 0);
        reply("nearbyCars", "{vehicles:[{vehicleId:'a'},{vehicleId:'b'}]}");
        // Each reply replaces the earlier list: a and c are dropped, b is kept and comes first
        // among the markers.
        reply("nearbyCars", "{vehicles:[{vehicleId:'b',lat:1},{vehicleId:'c'}]}");
        assertEquals("2 cars nearby", text(R.id.pinView));
        assertEquals("b", f.mMarkers.get(0).getVehicleId());
        // A reply marked outside shows the no-service notice.
        reply("nearbyCars", "{outside:true,vehicles:[]}");
        assertEquals(View.VISIBLE, view(R.id.tvNoSupArea).getVisibility());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Ten more seconds on the looper leave exactly two nearbyCars requests sent.
        assertEquals(2, sent.size());
    }
}
