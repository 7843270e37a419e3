/*
 * Connects MyBookDetailActivity's views to its fields and click handlers. The constructor finds
 * each required view by id in the source view, which is the decor view when only the activity is
 * passed. It casts each view to its field's type and sets debouncing click listeners that call the
 * matching handler. The wrong-passenger button and the note editor get handlers but no fields.
 * unbind clears the ten assigned fields and removes the seven listeners, so every field and view
 * reference below must be set before unbind runs.
 */
package com.mivitra.taxi.client.feature.mybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivitra.taxi.R;

public class MyBookDetailActivity_ViewBinding implements Unbinder {
  private MyBookDetailActivity target;

  /**
   * Each of the seven view references below exists only so unbind can remove the click listener
   * set on that view.
   */
  private View viewMessage;

  private View viewCall;

  private View viewCancelBook;

  private View viewLinkTrack;

  private View viewEditToBook;

  private View viewWrongPsg;

  private View viewEditNote;

  /**
   * Binding against the decor view requires the activity's content to be set already, because
   * every lookup here requires its view to exist.
   */
  @UiThread
  public MyBookDetailActivity_ViewBinding(MyBookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookDetailActivity_ViewBinding(final MyBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // These three containers are bound by type only and get no listener.
    target.mContentButton = Utils.findRequiredViewAsType(source, R.id.containerButton, "field 'mContentButton'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.llScroll, "field 'mScrollView'", LinearLayout.class);
    target.mContentInfo = Utils.findRequiredViewAsType(source, R.id.containerDriver, "field 'mContentInfo'", LinearLayout.class);
    // The description names both the field and the handler, so an error for a missing view points
    // to both.
    view = Utils.findRequiredView(source, R.id.btnMessage, "field 'mBtnMessage' and method 'onMessageClick'");
    target.mBtnMessage = Utils.castView(view, R.id.btnMessage, "field 'mBtnMessage'", Button.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'mBtnCall' and method 'onCallClick'");
    target.mBtnCall = Utils.castView(view, R.id.btnCall, "field 'mBtnCall'", Button.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelBook, "field 'mBtnCancel' and method 'onCancelClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancelBook, "field 'mBtnCancel'", Button.class);
    viewCancelBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLinkTrack, "field 'btnLinkTrack' and method 'onLinkTrackClick'");
    target.btnLinkTrack = Utils.castView(view, R.id.btnLinkTrack, "field 'btnLinkTrack'", Button.class);
    viewLinkTrack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkTrackClick();
      }
    });
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditToBook, "field 'tvEditToBook' and method 'onEditDestinationClick'");
    // The view is cast to ImageButton, so the layout's view with this id must be that type.
    target.tvEditToBook = Utils.castView(view, R.id.tvEditToBook, "field 'tvEditToBook'", ImageButton.class);
    viewEditToBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDestinationClick();
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    // Only the handler is bound here; the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.btnWrongPsg, "method 'onWrongPsgClick'");
    viewWrongPsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongPsgClick();
      }
    });
    // This view likewise has a handler and no field.
    view = Utils.findRequiredView(source, R.id.tvEditNote, "method 'onEditNoteClick'");
    viewEditNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNoteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentButton = null;
    target.mScrollView = null;
    target.mContentInfo = null;
    target.mBtnMessage = null;
    target.mBtnCall = null;
    target.mBtnCancel = null;
    target.btnLinkTrack = null;
    target.tvDestination = null;
    target.tvEditToBook = null;
    target.tvDiscount = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewCancelBook.setOnClickListener(null);
    viewCancelBook = null;
    viewLinkTrack.setOnClickListener(null);
    viewLinkTrack = null;
    viewEditToBook.setOnClickListener(null);
    viewEditToBook = null;
    viewWrongPsg.setOnClickListener(null);
    viewWrongPsg = null;
    viewEditNote.setOnClickListener(null);
    viewEditNote = null;
  }
}
