/*
 * Binds the card list and the add-card view of an AddNewCardDialog, routing clicks on the add-card
 * view to onAddCardClick through a debounced listener. unbind clears the dialog's fields, removes
 * the listener, and throws if it is called a second time.
 */
package com.mivitra.taxi.client.feature.trip.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivitra.taxi.R;

public class AddNewCardDialog_ViewBinding implements Unbinder {
  private AddNewCardDialog target;

  /**
   * Kept only so unbind can remove the click listener from the add-card view.
   */
  private View viewAddNewCard;

  @UiThread
  public AddNewCardDialog_ViewBinding(final AddNewCardDialog target, View source) {
    this.target = target;

    View view;
    target.lvCards = Utils.findRequiredViewAsType(source, R.id.lvCards, "field 'lvCards'", ListView.class);
    // A missing tvAddNewCard makes this throw; the view is stored without a cast because the
    // dialog field is a plain View.
    view = Utils.findRequiredView(source, R.id.tvAddNewCard, "field 'tvAddNewCard' and method 'onAddCardClick'");
    target.tvAddNewCard = view;
    viewAddNewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewCardDialog target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCards = null;
    target.tvAddNewCard = null;

    viewAddNewCard.setOnClickListener(null);
    viewAddNewCard = null;
  }
}
