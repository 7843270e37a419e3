/*
 * Connects FleetCodeActivity to its layout. The constructor looks up required views under a root
 * view, fills the edtFleetCode and tvSelectFleet fields, and attaches click listeners that call
 * onSelectFleetClick and OnContinueClick. unbind reverses this by nulling the fields and removing
 * the listeners, and may be called only once per binding.
 */
package com.mivitra.taxi.client.feature.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivitra.taxi.R;

public class FleetCodeActivity_ViewBinding implements Unbinder {
  private FleetCodeActivity target;

  private View viewSelectFleet;

  private View viewContinueFleet;

  @UiThread
  public FleetCodeActivity_ViewBinding(FleetCodeActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FleetCodeActivity_ViewBinding(final FleetCodeActivity target, View source) {
    this.target = target;

    View view;
    target.edtFleetCode = Utils.findRequiredViewAsType(source, R.id.edtFleetCode, "field 'edtFleetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSelectFleet, "field 'tvSelectFleet' and method 'onSelectFleetClick'");
    target.tvSelectFleet = Utils.castView(view, R.id.tvSelectFleet, "field 'tvSelectFleet'", TextView.class);
    // Kept so unbind can remove the listener. The continue button has no field on the activity, so
    // its reference here is the only handle to it.
    viewSelectFleet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFleetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinueFleet, "method 'OnContinueClick'");
    viewContinueFleet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.edtFleetCode = null;
    target.tvSelectFleet = null;

    viewSelectFleet.setOnClickListener(null);
    viewSelectFleet = null;
    viewContinueFleet.setOnClickListener(null);
    viewContinueFleet = null;
  }
}
