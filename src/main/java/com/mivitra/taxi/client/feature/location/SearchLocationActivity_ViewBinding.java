/*
 * Copies the search screen's pager, tab strip, search box and clear icon from the given root view
 * into the activity's fields, and wires two callbacks. Each edit of the search box calls
 * onSearchChange with the box's current text, and a tap on the clear icon calls onClearSearch.
 * unbind reverses every step: it nulls the fields and detaches the watcher and click listener that
 * the constructor attached.
 */
package com.mivitra.taxi.client.feature.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivitra.taxi.R;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects bindings that
   * were already cleared.
   */
  private SearchLocationActivity target;

  /**
   * The view and watcher are kept so that unbind can remove this exact watcher instance from the
   * search box.
   */
  private View edtSearchView;
  private TextWatcher edtSearchWatcher;
  private View searchClearView;

  @UiThread
  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mPagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pagerTabStrip, "field 'mPagerTabStrip'", TabLayout.class);
    // findRequiredView throws when the id is absent; the text names the field and method and only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'onSearchChange'");
    target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    edtSearchView = view;
    // Only onTextChanged forwards, passing the box's whole current text as p0, not just the
    // changed span.
    edtSearchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtSearchWatcher);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'mIClearSearch' and method 'onClearSearch'");
    target.mIClearSearch = Utils.castView(view, R.id.search_clear, "field 'mIClearSearch'", ImageView.class);
    searchClearView = view;
    // Clicks on the clear icon go through doClick, which calls onClearSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPagerTabStrip = null;
    target.edtSearch = null;
    target.mIClearSearch = null;

    ((TextView) edtSearchView).removeTextChangedListener(edtSearchWatcher);
    // Dropping the references lets the watcher and the search box be released once the activity is
    // gone.
    edtSearchWatcher = null;
    edtSearchView = null;

    // Detaching the click listener stops the icon from calling back into an unbound activity.
    searchClearView.setOnClickListener(null);
    searchClearView = null;
  }
}
