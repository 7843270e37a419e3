package com.mivitra.taxi.client.feature.trip;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mivitra.mapprovider.model.DirectionResponse;
import com.mivitra.mapprovider.model.DistanceMatrixResponse;
import com.mivitra.taxi.client.core.app.PsgFragment;
import com.mivitra.taxi.client.core.model.book.FlatRateResponse;
import com.mivitra.taxi.client.core.model.response.TravelerInfoResponse;
import com.mivitra.taxi.client.core.model.user.CreditCard;
import com.mivitra.taxi.client.core.model.vehicle.VehicleMarker;
import com.mivitra.taxi.client.feature.trip.request.RequestView;

import java.util.Calendar;

public class NewBookFragment extends PsgFragment {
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

    void onSearchFromClick() {
    }

    void onSearchToClick() {
    }

    void onTimePickupClick() {
    }

    void onPreBookClick() {
    }

    void onRequestCabClick() {
    }

    void onClearDestinationClick() {
    }

    void onETAFareClick() {
    }

    void onApplyAirlineClick() {
    }

    void onPackageInfoClick() {
    }

    void onCreditCardClick() {
    }

    void onPromoCodeClick() {
    }

    void onTypeTravelClick() {
    }

    public void setSelectedCard(CreditCard card) {
    }

    public void callSocketSetDefaultCard(String cardId) {
    }

    static void access$6800(NewBookFragment fragment, DistanceMatrixResponse response) {
    }

    static void access$6900(NewBookFragment fragment, Throwable throwable) {
    }

    static void access$7000(NewBookFragment fragment, Throwable throwable) {
    }

    static void access$7100(NewBookFragment fragment) {
    }

    static void access$7200(NewBookFragment fragment, Activity activity, TravelerInfoResponse response) {
    }

    static void access$7300(Throwable throwable) {
    }

    static void access$7400(NewBookFragment fragment, CompoundButton button, boolean checked) {
    }

    static void access$7500(NewBookFragment fragment, CompoundButton button, boolean checked) {
    }

    static void access$7600(NewBookFragment fragment, CompoundButton button, boolean checked) {
    }

    static void access$7700(NewBookFragment fragment) {
    }

    static void access$7800(DialogInterface dialog, int which) {
    }

    static void access$7900(NewBookFragment fragment, Calendar calendar, DatePicker datePicker, TimePicker timePicker, Activity activity, DialogInterface dialog, int which) {
    }

    static void access$8000(DatePicker datePicker, int year, int month, int day) {
    }

    static void access$8100(NewBookFragment fragment) {
    }

    static void access$8200(NewBookFragment fragment) {
    }

    static void access$8300(EditText editText, View view) {
    }

    static void access$8400(NewBookFragment fragment, EditText editText) {
    }

    static boolean access$8500(String vehicleId, VehicleMarker marker) {
        return false;
    }

    static boolean access$8600(VehicleMarker marker, String vehicleId) {
        return false;
    }

    static void access$8700(NewBookFragment fragment, Activity activity, FlatRateResponse response) {
    }

    static void access$8800(NewBookFragment fragment, Activity activity, Throwable throwable) {
    }

    static void access$8900(NewBookFragment fragment, DirectionResponse response) {
    }

    static void access$9000(NewBookFragment fragment, Throwable throwable) {
    }

    static void access$9100(NewBookFragment fragment, Long tick) {
    }

    static void access$9200(Throwable throwable) {
    }

    static void access$9300(NewBookFragment fragment) {
    }

    static void access$9400(NewBookFragment fragment) {
    }

    static void access$9500(NewBookFragment fragment, Long start, Long tick) {
    }
}
