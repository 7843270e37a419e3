/*
 * Binds MyBookFragment's swipe layout, empty-state view and booking list from the inflated view,
 * and clears those fields again on unbind.
 */
package com.mivitra.taxi.client.feature.mybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivitra.taxi.R;

public class MyBookFragment_ViewBinding implements Unbinder {
  private MyBookFragment target;

  @UiThread
  public MyBookFragment_ViewBinding(MyBookFragment target, View source) {
    this.target = target;

    // The findRequired calls throw when the id is missing from the layout and name the field in
    // the message, so a layout without these views fails at binding time.
    target.swipe_refresh_list = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_list, "field 'swipe_refresh_list'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
    target.mListViewBook = Utils.findRequiredViewAsType(source, R.id.lvMyBook, "field 'mListViewBook'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target was set to null by
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh_list = null;
    target.tvEmpty = null;
    target.mListViewBook = null;
  }
}
