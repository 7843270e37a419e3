/*
 * Copies the location fragment's list, header views, remove button, two address texts and two edit
 * icons from the given root view into the fragment's fields, and connects the taps to the
 * fragment's handlers. A row tap passes only its position to onItemClick, and five click listeners
 * call the remove, address and edit-icon handlers. unbind nulls every field and detaches every
 * listener the constructor attached; a second call throws.
 */
package com.mivitra.taxi.client.feature.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivitra.taxi.R;

public class SearchLocationFragment_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind clears it first, so a repeated call is
   * detected.
   */
  private SearchLocationFragment target;

  /**
   * Each view with a listener is kept so that unbind can detach that listener later.
   */
  private View listViewLocationView;
  private View btnRemoveAddressView;
  private View frequentAddressView;
  private View homeAddressView;
  private View homeIconView;
  private View frequentIconView;

  /**
   * The root view must contain all eight ids, because each required lookup throws when its id is
   * missing.
   */
  @UiThread
  public SearchLocationFragment_ViewBinding(final SearchLocationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lvLocation, "field 'mListViewLocation' and method 'onItemClick'");
    target.mListViewLocation = Utils.castView(view, R.id.lvLocation, "field 'mListViewLocation'", ListView.class);
    listViewLocationView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the row view and the row id are dropped.
        target.onItemClick(p2);
      }
    });
    // The layout and the history label get no listeners, so only their fields are set.
    target.llHomeAddress = Utils.findRequiredViewAsType(source, R.id.llHomeAddress, "field 'llHomeAddress'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_remove_address, "field 'btnRemoveAddress' and method 'btnRemoveAddress'");
    target.btnRemoveAddress = Utils.castView(view, R.id.btn_remove_address, "field 'btnRemoveAddress'", Button.class);
    btnRemoveAddressView = view;
    // Taps on the remove button call btnRemoveAddress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRemoveAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddressFrequentSaved, "field 'tvAddressFrequentSaved' and method 'onAddressFrequentClick'");
    target.tvAddressFrequentSaved = Utils.castView(view, R.id.tvAddressFrequentSaved, "field 'tvAddressFrequentSaved'", TextView.class);
    frequentAddressView = view;
    // Taps on the saved address texts call the click handlers, which either post the entry or
    // enter add mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressFrequentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddressHomeSaved, "field 'tvAddressHomeSaved' and method 'onAddressHomeClick'");
    target.tvAddressHomeSaved = Utils.castView(view, R.id.tvAddressHomeSaved, "field 'tvAddressHomeSaved'", TextView.class);
    homeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvHomeSaved, "field 'imvHomeSaved' and method 'onEditHomeAddress'");
    target.imvHomeSaved = Utils.castView(view, R.id.imvHomeSaved, "field 'imvHomeSaved'", ImageView.class);
    homeIconView = view;
    // The edit icons start edit mode for home and frequent through separate handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditHomeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvFrequentSaved, "field 'imvFrequentSaved' and method 'onEditFrequentAddress'");
    target.imvFrequentSaved = Utils.castView(view, R.id.imvFrequentSaved, "field 'imvFrequentSaved'", ImageView.class);
    frequentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFrequentAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationFragment target = this.target;
    // A second unbind call fails here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any fragment method that touches a view would hit null, so
    // the handlers must not run after unbind.
    target.mListViewLocation = null;
    target.llHomeAddress = null;
    target.tvHistory = null;
    target.btnRemoveAddress = null;
    target.tvAddressFrequentSaved = null;
    target.tvAddressHomeSaved = null;
    target.imvHomeSaved = null;
    target.imvFrequentSaved = null;

    ((AdapterView<?>) listViewLocationView).setOnItemClickListener(null);
    listViewLocationView = null;
    // The listener on each clickable view is removed before its reference is cleared.
    btnRemoveAddressView.setOnClickListener(null);
    btnRemoveAddressView = null;
    frequentAddressView.setOnClickListener(null);
    frequentAddressView = null;
    homeAddressView.setOnClickListener(null);
    homeAddressView = null;
    homeIconView.setOnClickListener(null);
    homeIconView = null;
    frequentIconView.setOnClickListener(null);
    frequentIconView = null;
  }
}
