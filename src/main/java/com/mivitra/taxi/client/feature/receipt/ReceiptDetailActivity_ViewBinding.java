/*
 * Connects ReceiptDetailActivity's view fields and click handlers to its layout: the constructor
 * looks up each required view, stores the ImageView and TextView references on the activity, and
 * installs debounced click listeners that call onScroll, onStatusClick and onSubTotalClick. The
 * clicked views are also kept here so unbind can detach their listeners and drop every reference.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.mivitra.taxi.client.feature.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivitra.taxi.R;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
  private ReceiptDetailActivity target;

  private View viewScrollReceipt;

  private View viewContainScr;

  private View viewStatus;

  private View viewSubtotal;

  @UiThread
  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
    // The activity form binds against the window's decor view, so each id is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptDetailActivity_ViewBinding(final ReceiptDetailActivity target, View source) {
    this.target = target;

    View view;
    // ivScrollReceipt is both a field and a click target, so one lookup serves both; the
    // description string names them in the error findRequiredView raises when the id is missing.
    view = Utils.findRequiredView(source, R.id.ivScrollReceipt, "field 'ivScrollReceipt' and method 'onScroll'");
    target.ivScrollReceipt = Utils.castView(view, R.id.ivScrollReceipt, "field 'ivScrollReceipt'", ImageView.class);
    viewScrollReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScroll();
      }
    });
    target.tvPaidDetail = Utils.findRequiredViewAsType(source, R.id.tvPaidDetail, "field 'tvPaidDetail'", TextView.class);
    // llContainScr has no field, only a listener, so it is kept in viewContainScr just so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.llContainScr, "method 'onScroll'");
    viewContainScr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScroll();
      }
    });
    view = Utils.findRequiredView(source, R.id.llStatusRD, "method 'onStatusClick'");
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSubtotal, "method 'onSubTotalClick'");
    viewSubtotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubTotalClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptDetailActivity target = this.target;
    // Clearing target first makes a repeat call fail here, before it reaches the listener views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScrollReceipt = null;
    target.tvPaidDetail = null;

    viewScrollReceipt.setOnClickListener(null);
    viewScrollReceipt = null;
    viewContainScr.setOnClickListener(null);
    viewContainScr = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewSubtotal.setOnClickListener(null);
    viewSubtotal = null;
  }
}
