/*
 * Runs the booking screen from choosing places to an answered request. Places come from the device
 * location or the search screen into setPlaces, which also starts the distance and route calls.
 * book and send turn the form into a requestBooking socket event, and mTimers then holds a
 * one-second ticker and a REQUEST_TIMEOUT timer; a non-empty mTimers marks a request still
 * waiting. Server answers arrive as bus events: onBook for bookings, onPromo for codes and
 * onNearby for cars, while reset and finish events return the form to a new booking. The static
 * methods are callbacks of these calls and take the fragment first.
 */
package com.mivitra.taxi.client.feature.trip;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.common.collect.Iterables;
import com.mivitra.mapprovider.MapProviderApi;
import com.mivitra.mapprovider.model.BookingLocation;
import com.mivitra.mapprovider.model.DirectionResponse;
import com.mivitra.mapprovider.model.DistanceMatrixResponse;
import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgFragment;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.DeviceDB;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.book.Book;
import com.mivitra.taxi.client.core.model.book.FlatRateResponse;
import com.mivitra.taxi.client.core.model.response.AppResponse;
import com.mivitra.taxi.client.core.model.response.PromoResponse;
import com.mivitra.taxi.client.core.model.response.TravelerInfoResponse;
import com.mivitra.taxi.client.core.model.user.CreditCard;
import com.mivitra.taxi.client.core.model.vehicle.NearbyVehicles;
import com.mivitra.taxi.client.core.model.vehicle.VehicleMarker;
import com.mivitra.taxi.client.core.network.QUpWebServiceApi;
import com.mivitra.taxi.client.core.util.DateUtils;
import com.mivitra.taxi.client.core.util.Messages;
import com.mivitra.taxi.client.core.util.NumberUtils;
import com.mivitra.taxi.client.core.util.Observables;
import com.mivitra.taxi.client.core.util.ServiceUtils;
import com.mivitra.taxi.client.feature.location.SearchLocationActivity;
import com.mivitra.taxi.client.feature.payment.CardEditActivity;
import com.mivitra.taxi.client.feature.trip.event.FinishEvent;
import com.mivitra.taxi.client.feature.trip.event.ResetRequestEvent;
import com.mivitra.taxi.client.feature.trip.request.AddNewCardDialog;
import com.mivitra.taxi.client.feature.trip.request.RequestView;
import com.mivitra.taxi.library.app.LocationUtils;
import com.mivitra.taxi.library.network.QUpRestAdapter;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Booking a car: pickup and destination, ETA and fare, time, options, promo code and card, then
 * the request, sent over the socket, followed in the RequestView until the booking is answered.
 * The cars near the pickup are asked for every NEARBY_PERIOD while the screen is shown.
 */
public class NewBookFragment extends PsgFragment {
    /**
     * In seconds, because the timer is built with TimeUnit.SECONDS, so an unanswered request is
     * dropped after one minute.
     */
    static final long REQUEST_TIMEOUT = 60;
    /**
     * In milliseconds, as a postDelayed delay, so nearby cars are asked for every ten seconds.
     */
    static final int NEARBY_PERIOD = 10000;
    /**
     * In milliseconds: a cancelled booking stays on screen for three seconds before the form
     * resets.
     */
    static final int ANSWER_SHOWN = 3000;
    /**
     * Passed as the trip type when a card is added or chosen from this screen.
     */
    static final String JOB_TYPE = "booking";

    TextView tvNoSupArea;
    RequestView mRequestView;
    LinearLayout mHeaderConfirm;
    TextView mTextViewPickUpLocation;
    TextView mTextViewDestination;
    TextView mTextViewPromo;
    TextView mTextViewTimePickup;
    EditText edtNote;
    RelativeLayout mContainTimePickup;
    RelativeLayout mContainHourly;
    RelativeLayout mContainRoundTrip;
    EditText edtFlight;
    EditText edtFlightToAirport;
    Button btnPreBook;
    LinearLayout mContainFlight;
    LinearLayout mContainFlightToAirport;
    LinearLayout containMeetGreet;
    Button mButtonRequestCab;
    ImageButton mIMCLearDestination;
    TextView mPinView;
    TextView mETAView;
    TextView mApplyAirline;
    TextView mApplyAirlineTo;
    View mETAProgressView;
    Spinner mSpinnerMeetGreet;
    Spinner mSpinnerHourly;
    CheckBox mCbHourly;
    CheckBox mCbRoundTrip;
    CheckBox mCbRideSharing;
    View mViewHourly;
    View mViewRideSharing;

    /**
     * setPlaces is the only writer of these two fields, so the shown addresses and the ETA always
     * match them.
     */
    BookingLocation mPickup;
    BookingLocation mDestination;
    /**
     * The route points between the two places; the field is null after a failed directions call.
     */
    List<double[]> mRoute;
    /**
     * The chosen future time. It stays across requests until another time is picked, because
     * resetRequest leaves it alone.
     */
    Date mPickupTime;
    /** The pickup time of the request being made; null is now. */
    Date mBookTime;
    /**
     * The flight numbers as last applied, already trimmed and sent with the request; null until
     * applied.
     */
    String mFlight;
    String mFlightTo;
    /**
     * Only a code the server reported as valid is kept here.
     */
    String mPromo;
    CreditCard mCard;
    /** The answered booking shown in the RequestView. */
    Book mBook;
    /**
     * Markers persist across nearby updates, so a car keeps its marker object and is only moved.
     */
    final List<VehicleMarker> mMarkers = new ArrayList<>();
    /** The timers of the request waiting for its answer. */
    final CompositeDisposable mTimers = new CompositeDisposable();
    /**
     * Posted on the pin view. requestNearby posts this runnable again after each ask; onPause
     * removes it and onResume starts it again.
     */
    private final Runnable mNearby = NewBookFragment$$Lambda$3.lambdaFactory$(this);

    @Override
    protected int getLayoutId() {
        return R.layout.new_book_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCbHourly.setOnCheckedChangeListener(NewBookFragment$$Lambda$6.lambdaFactory$(this));
        mCbRoundTrip.setOnCheckedChangeListener(NewBookFragment$$Lambda$7.lambdaFactory$(this));
        mCbRideSharing.setOnCheckedChangeListener(NewBookFragment$$Lambda$8.lambdaFactory$(this));
        mRequestView.setOnCancel(NewBookFragment$$Lambda$9.lambdaFactory$(this));
        // The position is requested at once and again after the permission answer, because the
        // first try may run before permission is granted.
        LocationUtils.requestLocation(getContext(), NewBookFragment$$Lambda$28.lambdaFactory$(this));
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    /** Once the position may be read, the pickup starts there. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LocationUtils.requestLocation(getContext(), NewBookFragment$$Lambda$28.lambdaFactory$(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        CreditCard card = SqlPersistentStore.getInstance(getContext()).getCreditCardDefault(false);
        // The stored default card is taken only while no card is chosen, so a card picked on this
        // screen survives a resume.
        if (mCard == null && card != null) {
            setSelectedCard(card);
        }
        // Posting starts the nearby loop at once, and onPause removes the pending post so no asks
        // are sent while the screen is hidden.
        mPinView.post(mNearby);
    }

    @Override
    public void onPause() {
        mPinView.removeCallbacks(mNearby);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stopping the ticker and the timeout here keeps them from touching views that no longer
        // exist.
        mTimers.clear();
        super.onDestroyView();
    }

    void onSearchFromClick() {
        search(SearchLocationActivity.SearchType.from);
    }

    void onSearchToClick() {
        search(SearchLocationActivity.SearchType.to);
    }

    private void search(SearchLocationActivity.SearchType type) {
        // The search type's ordinal is the request code, and onActivityResult compares it with the
        // ordinal of from.
        startActivityForResult(new Intent(getContext(), SearchLocationActivity.class).putExtra("searchType", type), type.ordinal());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            BookingLocation place = (BookingLocation) data.getSerializableExtra("location");
            // Any other code counts as the destination, so only these two searches may deliver
            // results to this fragment.
            if (requestCode == SearchLocationActivity.SearchType.from.ordinal()) {
                setPlaces(place, mDestination);
            } else {
                setPlaces(mPickup, place);
            }
        }
    }

    /** Shows the places; with both, asks the map provider for the distance, duration and route. */
    private void setPlaces(BookingLocation pickup, BookingLocation destination) {
        mPickup = pickup;
        mDestination = destination;
        // A null place clears its text, and the clear button shows only while there is a
        // destination.
        mTextViewPickUpLocation.setText(pickup == null ? null : pickup.getAddress());
        mTextViewDestination.setText(destination == null ? null : destination.getAddress());
        mIMCLearDestination.setVisibility(destination == null ? View.GONE : View.VISIBLE);
        mETAView.setVisibility(pickup == null || destination == null ? View.GONE : View.VISIBLE);
        // Distance and directions are two separate calls with their own callbacks. The progress
        // spinner hides when the distance call answers or fails, whatever the route call does.
        if (mETAView.getVisibility() == View.VISIBLE) {
            mETAView.setText(null);
            mETAProgressView.setVisibility(View.VISIBLE);
            MapProviderApi map = QUpRestAdapter.createApi(getContext(), MapProviderApi.class);
            map.distance(point(pickup), point(destination)).compose(Observables.<DistanceMatrixResponse>apply())
                    .subscribe(NewBookFragment$$Lambda$1.lambdaFactory$(this), NewBookFragment$$Lambda$2.lambdaFactory$(this));
            map.directions(point(pickup), point(destination)).compose(Observables.<DirectionResponse>apply())
                    .subscribe(NewBookFragment$$Lambda$22.lambdaFactory$(this), NewBookFragment$$Lambda$23.lambdaFactory$(this));
        }
    }

    private static String point(BookingLocation place) {
        // Geo holds latitude and then longitude, so a place at 1.5, 2.25 gives "1.5,2.25".
        return place.getGeo()[0] + "," + place.getGeo()[1];
    }

    void onClearDestinationClick() {
        setPlaces(mPickup, null);
    }

    void onETAFareClick() {
        // Both places must be set here, because point reads the coordinates of each.
        api().flatRate(point(mPickup), point(mDestination)).compose(Observables.<FlatRateResponse>apply())
                .subscribe(NewBookFragment$$Lambda$20.lambdaFactory$(this, getActivity()), NewBookFragment$$Lambda$21.lambdaFactory$(this, getActivity()));
    }

    void onTimePickupClick() {
        Calendar calendar = Calendar.getInstance();
        DatePicker date = new DatePicker(getContext());
        // The date listener keeps past days out while the user picks; the time picker starts at
        // the current time.
        date.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), NewBookFragment$$Lambda$12.lambdaFactory$());
        TimePicker time = new TimePicker(getContext());
        LinearLayout pickers = new LinearLayout(getContext());
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.addView(date);
        pickers.addView(time);
        // The two pickers are stacked in a scroll view so that they can be scrolled when they are
        // taller than the dialog.
        ScrollView view = new ScrollView(getContext());
        view.addView(pickers);
        Messages.getBuilder(getContext()).setView(view).setNegativeButton(R.string.cancel, NewBookFragment$$Lambda$10.lambdaFactory$())
                .setPositiveButton(android.R.string.ok, NewBookFragment$$Lambda$11.lambdaFactory$(this, calendar, date, time, getActivity())).show();
    }

    /** Books for the chosen time; without one, asks for it first. */
    void onPreBookClick() {
        if (mPickupTime == null) {
            onTimePickupClick();
        } else {
            book(mPickupTime);
        }
    }

    void onRequestCabClick() {
        book(null);
    }

    private void book(Date time) {
        // The time is stored before the checks, so it survives the no-destination question, whose
        // yes reaches send later through onNoDestinationConfirmed.
        mBookTime = time;
        if (mPickup == null) {
            Messages.showToast(getContext(), R.string.need_pickup, false);
        } else if (mDestination == null) {
            Messages.showMessageConfirm(getContext(), R.string.ask_no_destination, R.string.no, R.string.yes, NewBookFragment$$Lambda$15.lambdaFactory$(this));
        } else {
            send();
        }
    }

    /** Sends the request with its options, unless a card is required and none is chosen. */
    private void send() {
        // Whether a card is required is a stored account setting; without that setting, a booking
        // may go out with a null cardId.
        if (mCard == null && SqlPersistentStore.getInstance(getContext()).isRequireCreditCardBooking()) {
            Messages.showMessageConfirm(getContext(), R.string.ask_card, R.string.no, R.string.yes, NewBookFragment$$Lambda$26.lambdaFactory$(this));
            return;
        }
        // pickupTime is "Now" when mBookTime is null. hourly is 0 when the box is unchecked and
        // otherwise the spinner position plus one, so the first entry sends 1. The fleet id is the
        // second entry of DeviceDB's testing info.
        sendRequest(new RequestEvent(ServiceUtils.json("fleetId", DeviceDB.getInstance(getContext()).getTestingInfo()[1],
                "pickup", ServiceUtils.getJSONLocation(mPickup), "destination", ServiceUtils.getJSONLocation(mDestination),
                "pickupTime", mBookTime == null ? "Now" : DateUtils.formatDatePickUpTime(mBookTime),
                "hourly", mCbHourly.isChecked() ? mSpinnerHourly.getSelectedItemPosition() + 1 : 0,
                "roundTrip", mCbRoundTrip.isChecked(), "rideSharing", mCbRideSharing.isChecked(),
                "meetGreet", mSpinnerMeetGreet.getSelectedItemPosition(), "flight", mFlight, "flightToAirport", mFlightTo,
                "note", edtNote.getText().toString(), "promoCode", mPromo, "cardId", mCard == null ? null : mCard.getId()), "requestBooking"));
        // The form is hidden, and the RequestView shows zero seconds waited until the first tick.
        mHeaderConfirm.setVisibility(View.GONE);
        mRequestView.showWaiting(0);
        // The interval emits 0 after one second and counts up each second after that.
        mTimers.add(Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(NewBookFragment$$Lambda$24.lambdaFactory$(this), NewBookFragment$$Lambda$25.lambdaFactory$()));
        // The first to arrive wins: an answer in onBook clears this timer, and otherwise the timer
        // drops the request after REQUEST_TIMEOUT seconds.
        mTimers.add(Observable.timer(REQUEST_TIMEOUT, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(NewBookFragment$$Lambda$29.lambdaFactory$(this, REQUEST_TIMEOUT), NewBookFragment$$Lambda$30.lambdaFactory$(this)));
    }

    /** The answer to the request or to its cancel; other bookings' answers are not for this screen. */
    @Subscribe
    public void onBook(Book book) {
        // With no timers running, no request is waiting, so only the booking already shown
        // (compared with equals) may update the view. With mBook null, every such event is
        // ignored.
        if (mTimers.size() == 0 && !book.equals(mBook)) {
            return;
        }
        // Clearing stops both the ticker and the timeout, so a late timeout cannot reset a request
        // that has been answered.
        mTimers.clear();
        mBook = book;
        SqlPersistentStore.getInstance(getContext()).saveBook(book);
        mRequestView.showAnswer(book);
        if ("canceled".equals(book.getStatus())) {
            // A cancelled answer, whether it comes from the server or follows onCancelConfirmed,
            // stays shown for ANSWER_SHOWN milliseconds and then the form resets.
            mRequestView.postDelayed(NewBookFragment$$Lambda$14.lambdaFactory$(this), ANSWER_SHOWN);
        }
    }

    @Subscribe
    public void onResetRequest(ResetRequestEvent event) {
        resetRequest(event.getBookId());
    }

    @Subscribe
    public void onFinish(FinishEvent event) {
        resetRequest(event.getBookId());
    }

    private void resetRequest(String bookId) {
        // Events for any other booking are ignored, and so are all events while no booking is
        // shown.
        if (mBook != null && mBook.getBookId().equals(bookId)) {
            resetRequest();
        }
    }

    /** Back to a new booking from the same pickup. */
    void resetRequest() {
        // Any waiting request's timers stop here too, so a reset while waiting also drops the
        // request on this side.
        mTimers.clear();
        mBook = null;
        mRequestView.setVisibility(View.GONE);
        mHeaderConfirm.setVisibility(View.VISIBLE);
        // The pickup stays and the destination is cleared, which also hides the ETA.
        setPlaces(mPickup, null);
    }

    /** Both apply buttons apply both flight numbers; meet and greet is offered with a pickup flight. */
    void onApplyAirlineClick() {
        mFlight = edtFlight.getText().toString().trim();
        mFlightTo = edtFlightToAirport.getText().toString().trim();
        // An empty pickup flight hides meet and greet; the to-airport field has no effect on it.
        containMeetGreet.setVisibility(mFlight.isEmpty() ? View.GONE : View.VISIBLE);
    }

    void onPackageInfoClick() {
        travelerInfo("package");
    }

    void onTypeTravelClick() {
        travelerInfo("travelType");
    }

    private void travelerInfo(String type) {
        api().travelerInfo(type).compose(Observables.<TravelerInfoResponse>apply())
                .subscribe(NewBookFragment$$Lambda$4.lambdaFactory$(this, getActivity()), NewBookFragment$$Lambda$5.lambdaFactory$());
    }

    private QUpWebServiceApi api() {
        return QUpRestAdapter.createApi(getContext(), QUpWebServiceApi.class);
    }

    void onCreditCardClick() {
        if (SqlPersistentStore.getInstance(getContext()).getCreditCards(false).isEmpty()) {
            // When no non-cross cards are stored, the add-card screen opens directly instead of
            // the chooser.
            startActivity(CardEditActivity.getIntent(getContext(), false, JOB_TYPE));
        } else {
            new AddNewCardDialog(this, false, JOB_TYPE, true).show();
        }
    }

    void onPromoCodeClick() {
        LinearLayout view = new LinearLayout(getContext());
        EditText code = new EditText(getContext());
        code.setText(mPromo);
        // A width of 0 with weight 1 lets the field take whatever space the clear button leaves.
        view.addView(code, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button clear = new Button(getContext());
        clear.setText(R.string.clear);
        clear.setOnClickListener(NewBookFragment$$Lambda$16.lambdaFactory$(code));
        view.addView(clear);
        // Apply sends checkPromo, and the answer comes back later as a PromoResponse to onPromo.
        Messages.showMessageConfirm(getContext(), view, R.string.cancel, R.string.apply, NewBookFragment$$Lambda$17.lambdaFactory$(this, code));
    }

    @Subscribe
    public void onPromo(PromoResponse response) {
        // An invalid code clears the kept one, so it is not sent with a booking, and the server's
        // message shows in either case.
        mPromo = response.isValid() ? response.getPromoCode() : null;
        mTextViewPromo.setText(response.getMessage());
    }

    public void setSelectedCard(CreditCard card) {
        // getView() must be non-null here, so this works only while the fragment's view exists, as
        // it does in onResume.
        mCard = card;
        ((TextView) getView().findViewById(R.id.tvCreditCard)).setText(card.toString());
    }

    public void callSocketSetDefaultCard(String cardId) {
        sendRequest(new RequestEvent(ServiceUtils.json("cardId", cardId), "setDefaultCard"));
    }

    /** Keeps a marker per listed car, moved to its new position, and drops the cars no longer listed. */
    @Subscribe
    public void onNearby(NearbyVehicles nearby) {
        // The outside flag shows the no-service label, but the markers are still updated.
        tvNoSupArea.setVisibility(nearby.isOutside() ? View.VISIBLE : View.GONE);
        List<String> ids = new ArrayList<>();
        for (VehicleMarker car : nearby.getVehicles()) {
            ids.add(car.getVehicleId());
            // Matching is by vehicle id, and a car seen for the first time keeps the incoming
            // object as its marker.
            VehicleMarker marker = (VehicleMarker) Iterables.tryFind(mMarkers, NewBookFragment$$Lambda$18.lambdaFactory$(car.getVehicleId())).orNull();
            if (marker == null) {
                mMarkers.add(car);
            } else {
                marker.moveTo(car);
            }
        }
        // This second pass removes, through the iterator, each marker whose id is missing from
        // this update. For example, markers A and B with an update listing B and C leave B moved,
        // C added and A removed, a count of 2.
        for (Iterator<VehicleMarker> markers = mMarkers.iterator(); markers.hasNext(); ) {
            if (!(Boolean) Observable.fromIterable(ids).any(NewBookFragment$$Lambda$19.lambdaFactory$(markers.next())).blockingGet()) {
                markers.remove();
            }
        }
        mPinView.setText(getString(R.string.cars_nearby, mMarkers.size()));
    }

    static void onDistance(NewBookFragment fragment, DistanceMatrixResponse response) {
        fragment.mETAProgressView.setVisibility(View.GONE);
        // The distance is divided by 1000 and the duration by 60 for the format, so a duration of
        // 900 shows as 15.
        fragment.mETAView.setText(fragment.getString(R.string.eta, response.getDistance() / 1000, response.getDuration() / 60));
    }

    static void onDistanceError(NewBookFragment fragment, Throwable throwable) {
        fragment.mETAProgressView.setVisibility(View.GONE);
        fragment.mETAView.setText(R.string.eta_error);
    }

    /** The request's timeout failed: the request is dropped. */
    static void onTimeoutError(NewBookFragment fragment, Throwable throwable) {
        fragment.resetRequest();
    }

    /** Asks for the cars near the pickup, and again after NEARBY_PERIOD. */
    static void requestNearby(NewBookFragment fragment) {
        if (fragment.mPickup != null) {
            // geo[0] and geo[1] are sent as lat and lng. Without a pickup nothing is asked, but
            // the loop goes on, so asks begin once a pickup is set.
            fragment.sendRequest(new RequestEvent(ServiceUtils.json("lat", fragment.mPickup.getGeo()[0], "lng", fragment.mPickup.getGeo()[1]), "nearbyCars"));
        }
        fragment.mPinView.postDelayed(fragment.mNearby, NEARBY_PERIOD);
    }

    static void showTravelerInfo(NewBookFragment fragment, Activity activity, TravelerInfoResponse response) {
        // The items are listed with no click action, and close only dismisses the dialog.
        Messages.getBuilder(activity).setTitle(response.getTitle()).setItems(response.getItems(), null).setPositiveButton(R.string.close, null).show();
    }

    static void onTravelerInfoError(Throwable throwable) {
        AppResponse.error(throwable);
    }

    /** Hourly, round trip and ride sharing exclude each other; hourly shows its hours. */
    static void onHourlyChecked(NewBookFragment fragment, CompoundButton button, boolean checked) {
        // When another box is checked, hourly is unchecked and its listener runs with false, which
        // hides the hours.
        fragment.mViewHourly.setVisibility(checked ? View.VISIBLE : View.GONE);
        exclude(checked, fragment.mCbRoundTrip, fragment.mCbRideSharing);
    }

    static void onRoundTripChecked(NewBookFragment fragment, CompoundButton button, boolean checked) {
        exclude(checked, fragment.mCbHourly, fragment.mCbRideSharing);
    }

    static void onRideSharingChecked(NewBookFragment fragment, CompoundButton button, boolean checked) {
        exclude(checked, fragment.mCbHourly, fragment.mCbRoundTrip);
    }

    private static void exclude(boolean checked, CheckBox first, CheckBox second) {
        // Unchecking changes nothing else, so all three boxes may end up unchecked, but never two
        // of them checked.
        if (checked) {
            first.setChecked(false);
            second.setChecked(false);
        }
    }

    /** Cancel in the RequestView: asks first. */
    static void onCancelRequest(NewBookFragment fragment) {
        Messages.showMessageConfirm(fragment.getContext(), R.string.cancel_request, R.string.no, R.string.yes, NewBookFragment$$Lambda$27.lambdaFactory$(fragment));
    }

    static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /** Sets the pickup time from the pickers, if it is still to come. */
    static void onPickupTimeSet(NewBookFragment fragment, Calendar calendar, DatePicker datePicker, TimePicker timePicker, Activity activity, DialogInterface dialog, int which) {
        // The calendar keeps the current seconds and milliseconds from getInstance; only the date,
        // hour and minute are replaced.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        // A time before now is refused with a message, and the previous pickup time stays.
        if (calendar.before(Calendar.getInstance())) {
            Messages.showToast(activity, R.string.later_time, false);
            return;
        }
        fragment.mPickupTime = calendar.getTime();
        // The time is shown through formatDatePickUpTime and then formatDate, so the display
        // starts from the same string the request's pickupTime uses.
        fragment.mTextViewTimePickup.setText(DateUtils.formatDate(DateUtils.formatDatePickUpTime(fragment.mPickupTime), activity));
    }

    /** Keeps the picked date from being a past day. */
    static void onPickupDateChanged(DatePicker datePicker, int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        // Midnight after the picked day is compared with now. Picking yesterday gives today's
        // midnight, which is before now, so the picker jumps to today; picking today gives
        // tomorrow's midnight, which is kept.
        if (new GregorianCalendar(year, month, day + 1).before(today)) {
            datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        }
    }

    /** Some time after a cancelled booking is shown, the screen is ready for a new one. */
    static void onCanceledShown(NewBookFragment fragment) {
        fragment.resetRequest();
    }

    /** Booking without a destination is confirmed. */
    static void onNoDestinationConfirmed(NewBookFragment fragment) {
        fragment.send();
    }

    static void clearPromoCode(EditText editText, View view) {
        editText.setText(null);
    }

    static void checkPromoCode(NewBookFragment fragment, EditText editText) {
        // The code is trimmed, so spaces around it never reach the server.
        fragment.sendRequest(new RequestEvent(ServiceUtils.json("promoCode", editText.getText().toString().trim()), "checkPromo"));
    }

    static boolean isMarkerOf(String vehicleId, VehicleMarker marker) {
        return marker.getVehicleId().equals(vehicleId);
    }

    static boolean isVehicleOf(VehicleMarker marker, String vehicleId) {
        return marker.getVehicleId().equals(vehicleId);
    }

    static void showFlatRate(NewBookFragment fragment, Activity activity, FlatRateResponse response) {
        // The fare is rounded for its currency ISO code before formatting, and it shows as a long
        // toast.
        Messages.showToast(activity, activity.getString(R.string.flat_fare, NumberUtils.roundNumber(response.getCurrencyISO(), response.getFare())), true);
    }

    static void onFlatRateError(NewBookFragment fragment, Activity activity, Throwable throwable) {
        AppResponse.error(throwable);
        Messages.showToast(activity, R.string.fare_error, false);
    }

    /** The route, kept for a map renderer. */
    static void onDirections(NewBookFragment fragment, DirectionResponse response) {
        fragment.mRoute = response.getPoints();
    }

    static void onDirectionsError(NewBookFragment fragment, Throwable throwable) {
        // The route is cleared so that one from earlier places is not kept.
        fragment.mRoute = null;
        AppResponse.error(throwable);
    }

    /** Each second the request waits. */
    static void onWaitingTick(NewBookFragment fragment, Long tick) {
        // The tick counts from 0, so adding one gives the seconds waited.
        fragment.mRequestView.showWaiting(tick + 1);
    }

    static void onWaitingTickError(Throwable throwable) {
        AppResponse.error(throwable);
    }

    /** Cancel confirmed: the booking is cancelled at the server; a request not answered yet is dropped. */
    static void onCancelConfirmed(NewBookFragment fragment) {
        if (fragment.mBook == null) {
            fragment.resetRequest();
        } else {
            // The server's cancelled booking then comes to onBook and passes its check because it
            // equals mBook.
            fragment.sendRequest(new RequestEvent(ServiceUtils.json("bookId", fragment.mBook.getBookId()), "cancelRequest"));
        }
    }

    /** The pickup starts at the device's last known position. */
    static void onLastLocation(NewBookFragment fragment) {
        Location location = LocationUtils.getLastLocation(fragment.getContext());
        // The label is the my_location format filled with the coordinates. The destination is
        // kept, so the ETA starts again as soon as both places are set.
        fragment.setPlaces(new BookingLocation(fragment.getString(R.string.my_location, location.getLatitude(), location.getLongitude()), null, null,
                location.getLatitude(), location.getLongitude()), fragment.mDestination);
    }

    /** No answer within timeout seconds: the request is dropped. */
    static void onRequestTimeout(NewBookFragment fragment, Long timeout, Long tick) {
        // The toast names the timeout in seconds, which is the value given when the timer was
        // made.
        Messages.showToast(fragment.getContext(), fragment.getString(R.string.request_timeout, timeout), true);
        fragment.resetRequest();
    }
}
