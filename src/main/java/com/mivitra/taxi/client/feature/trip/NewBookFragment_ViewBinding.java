/*
 * Wires the views of the trip booking screen into a NewBookFragment and routes their clicks to the
 * fragment's handler methods. The constructor looks up every view by resource ID, stores most of
 * them in the fragment's fields, and attaches debounced click listeners. The views that get
 * listeners are also kept in this object's own fields so that unbind can detach them later. unbind
 * reverses the constructor: it clears the fragment's view fields and removes every listener, and
 * it may run only once per binding.
 */
package com.mivitra.taxi.client.feature.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.feature.trip.request.RequestView;

public class NewBookFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewBookFragment target;

  /**
   * Each of the following View fields holds a view that got a click listener, kept only so unbind
   * can remove that listener.
   */
  private View viewAddFromPickUp;

  private View viewAddToPickUp;

  private View viewTimePickup;

  private View viewPreBook;

  private View viewRequestCab;

  private View viewClearDestination;

  private View viewEtaFare;

  private View viewApplyAirline;

  private View viewApplyAirlineTo;

  private View viewIntroPackage;

  private View viewCreditCard;

  private View viewPromo;

  private View viewIntroType;

  /**
   * Must run on the UI thread, after the fragment's layout has been inflated into source, because
   * every lookup below searches that view tree.
   */
  @UiThread
  public NewBookFragment_ViewBinding(final NewBookFragment target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a cast field and a click listener.
    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class; the
    // quoted description names the failing field in that error.
    target.tvNoSupArea = Utils.findRequiredViewAsType(source, R.id.tvNoSupArea, "field 'tvNoSupArea'", TextView.class);
    target.mRequestView = Utils.findRequiredViewAsType(source, R.id.requestView, "field 'mRequestView'", RequestView.class);
    target.mHeaderConfirm = Utils.findRequiredViewAsType(source, R.id.headerConfirm, "field 'mHeaderConfirm'", LinearLayout.class);
    // The two-step lookup and cast is used where the same view must both fill a fragment field and
    // receive a click listener.
    view = Utils.findRequiredView(source, R.id.tvAddFromPickUp, "field 'mTextViewPickUpLocation' and method 'onSearchFromClick'");
    target.mTextViewPickUpLocation = Utils.castView(view, R.id.tvAddFromPickUp, "field 'mTextViewPickUpLocation'", TextView.class);
    viewAddFromPickUp = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler once; the listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchFromClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddToPickUp, "field 'mTextViewDestination' and method 'onSearchToClick'");
    target.mTextViewDestination = Utils.castView(view, R.id.tvAddToPickUp, "field 'mTextViewDestination'", TextView.class);
    viewAddToPickUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchToClick();
      }
    });
    target.mTextViewPromo = Utils.findRequiredViewAsType(source, R.id.tvPromoCode, "field 'mTextViewPromo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTimePickup, "field 'mTextViewTimePickup' and method 'onTimePickupClick'");
    target.mTextViewTimePickup = Utils.castView(view, R.id.tvTimePickup, "field 'mTextViewTimePickup'", TextView.class);
    viewTimePickup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimePickupClick();
      }
    });
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'edtNote'", EditText.class);
    target.mContainTimePickup = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'mContainTimePickup'", RelativeLayout.class);
    target.mContainHourly = Utils.findRequiredViewAsType(source, R.id.llHour, "field 'mContainHourly'", RelativeLayout.class);
    target.mContainRoundTrip = Utils.findRequiredViewAsType(source, R.id.llRoundTrip, "field 'mContainRoundTrip'", RelativeLayout.class);
    target.edtFlight = Utils.findRequiredViewAsType(source, R.id.edtFlight, "field 'edtFlight'", EditText.class);
    target.edtFlightToAirport = Utils.findRequiredViewAsType(source, R.id.edtFlightToAirport, "field 'edtFlightToAirport'", EditText.class);
    // A debounced listener here keeps a double tap on pre-book from firing onPreBookClick twice.
    view = Utils.findRequiredView(source, R.id.btnPreBook, "field 'btnPreBook' and method 'onPreBookClick'");
    target.btnPreBook = Utils.castView(view, R.id.btnPreBook, "field 'btnPreBook'", Button.class);
    viewPreBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreBookClick();
      }
    });
    target.mContainFlight = Utils.findRequiredViewAsType(source, R.id.llFlightInfo, "field 'mContainFlight'", LinearLayout.class);
    target.mContainFlightToAirport = Utils.findRequiredViewAsType(source, R.id.llFlightInfoToAirport, "field 'mContainFlightToAirport'", LinearLayout.class);
    target.containMeetGreet = Utils.findRequiredViewAsType(source, R.id.containMeetGreet, "field 'containMeetGreet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRequestCab, "field 'mButtonRequestCab' and method 'onRequestCabClick'");
    target.mButtonRequestCab = Utils.castView(view, R.id.btnRequestCab, "field 'mButtonRequestCab'", Button.class);
    viewRequestCab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestCabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imClearDestination, "field 'mIMCLearDestination' and method 'onClearDestinationClick'");
    target.mIMCLearDestination = Utils.castView(view, R.id.imClearDestination, "field 'mIMCLearDestination'", ImageButton.class);
    viewClearDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearDestinationClick();
      }
    });
    target.mPinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'mPinView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvETAFare, "field 'mETAView' and method 'onETAFareClick'");
    target.mETAView = Utils.castView(view, R.id.tvETAFare, "field 'mETAView'", TextView.class);
    viewEtaFare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onETAFareClick();
      }
    });
    // The outbound airline button and the to-airport button below both call onApplyAirlineClick
    // with no argument, so the handler cannot tell from the call which one was tapped.
    view = Utils.findRequiredView(source, R.id.btnApplyAirline, "field 'mApplyAirline' and method 'onApplyAirlineClick'");
    target.mApplyAirline = Utils.castView(view, R.id.btnApplyAirline, "field 'mApplyAirline'", TextView.class);
    viewApplyAirline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyAirlineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyAirlineTo, "field 'mApplyAirlineTo' and method 'onApplyAirlineClick'");
    target.mApplyAirlineTo = Utils.castView(view, R.id.btnApplyAirlineTo, "field 'mApplyAirlineTo'", TextView.class);
    viewApplyAirlineTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyAirlineClick();
      }
    });
    // Bound as a plain View with no type check, so any view class with this ID is accepted.
    target.mETAProgressView = Utils.findRequiredView(source, R.id.progressETA, "field 'mETAProgressView'");
    target.mSpinnerMeetGreet = Utils.findRequiredViewAsType(source, R.id.spnMeetGreet, "field 'mSpinnerMeetGreet'", Spinner.class);
    target.mSpinnerHourly = Utils.findRequiredViewAsType(source, R.id.spnHourly, "field 'mSpinnerHourly'", Spinner.class);
    target.mCbHourly = Utils.findRequiredViewAsType(source, R.id.cbHourly, "field 'mCbHourly'", CheckBox.class);
    target.mCbRoundTrip = Utils.findRequiredViewAsType(source, R.id.cbRoundTrip, "field 'mCbRoundTrip'", CheckBox.class);
    target.mCbRideSharing = Utils.findRequiredViewAsType(source, R.id.cbRideSharing, "field 'mCbRideSharing'", CheckBox.class);
    // These containers are stored as plain View, so the fragment can toggle their visibility
    // without knowing their layout class.
    target.mViewHourly = Utils.findRequiredView(source, R.id.containHourly, "field 'mViewHourly'");
    target.mViewRideSharing = Utils.findRequiredView(source, R.id.llRideSharing, "field 'mViewRideSharing'");
    // The next four views get only a click handler and no fragment field; the private fields are
    // their only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnIntroPk, "method 'onPackageInfoClick'");
    viewIntroPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPackageInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreditCard, "method 'onCreditCardClick'");
    viewCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreditCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.containPromo, "method 'onPromoCodeClick'");
    viewPromo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIntroType, "method 'onTypeTravelClick'");
    viewIntroType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeTravelClick();
      }
    });
  }

  /**
   * Subclasses that override this must call it, since it holds the only references needed to
   * detach the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewBookFragment target = this.target;
    // Guards against a second call: target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even a failure later in this method leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from keeping the old view tree alive
    // after its views are destroyed.
    target.tvNoSupArea = null;
    target.mRequestView = null;
    target.mHeaderConfirm = null;
    target.mTextViewPickUpLocation = null;
    target.mTextViewDestination = null;
    target.mTextViewPromo = null;
    target.mTextViewTimePickup = null;
    target.edtNote = null;
    target.mContainTimePickup = null;
    target.mContainHourly = null;
    target.mContainRoundTrip = null;
    target.edtFlight = null;
    target.edtFlightToAirport = null;
    target.btnPreBook = null;
    target.mContainFlight = null;
    target.mContainFlightToAirport = null;
    target.containMeetGreet = null;
    target.mButtonRequestCab = null;
    target.mIMCLearDestination = null;
    target.mPinView = null;
    target.mETAView = null;
    target.mApplyAirline = null;
    target.mApplyAirlineTo = null;
    target.mETAProgressView = null;
    target.mSpinnerMeetGreet = null;
    target.mSpinnerHourly = null;
    target.mCbHourly = null;
    target.mCbRoundTrip = null;
    target.mCbRideSharing = null;
    target.mViewHourly = null;
    target.mViewRideSharing = null;

    // Each listener holds a reference to the fragment, so removing it breaks the link from the
    // view back to the fragment.
    viewAddFromPickUp.setOnClickListener(null);
    viewAddFromPickUp = null;
    viewAddToPickUp.setOnClickListener(null);
    viewAddToPickUp = null;
    viewTimePickup.setOnClickListener(null);
    viewTimePickup = null;
    viewPreBook.setOnClickListener(null);
    viewPreBook = null;
    viewRequestCab.setOnClickListener(null);
    viewRequestCab = null;
    viewClearDestination.setOnClickListener(null);
    viewClearDestination = null;
    viewEtaFare.setOnClickListener(null);
    viewEtaFare = null;
    viewApplyAirline.setOnClickListener(null);
    viewApplyAirline = null;
    viewApplyAirlineTo.setOnClickListener(null);
    viewApplyAirlineTo = null;
    viewIntroPackage.setOnClickListener(null);
    viewIntroPackage = null;
    viewCreditCard.setOnClickListener(null);
    viewCreditCard = null;
    viewPromo.setOnClickListener(null);
    viewPromo = null;
    viewIntroType.setOnClickListener(null);
    viewIntroType = null;
  }
}
