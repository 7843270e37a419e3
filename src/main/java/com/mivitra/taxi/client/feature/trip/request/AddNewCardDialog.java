/*
 * Shows a dialog that lets the user pick one stored credit card and make it the default for
 * booking. The constructor inflates the layout, loads the cards for the chosen token kind from
 * SqlPersistentStore, filters them, and preselects the stored default. Confirming saves the new
 * default locally by local or cross token and reports its ID to the fragment. show must be used to
 * display it, because the add-card click cancels the dialog saved there.
 */
package com.mivitra.taxi.client.feature.trip.request;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.user.CreditCard;
import com.mivitra.taxi.client.feature.payment.CardEditActivity;
import com.mivitra.taxi.client.feature.trip.NewBookFragment;
import com.mivitra.taxi.client.feature.trip.SelectionCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddNewCardDialog extends AlertDialog.Builder {

  Context context;

  @BindView(R.id.lvCards)
  ListView lvCards;
  @BindView(R.id.tvAddNewCard)
  View tvAddNewCard;

  private AlertDialog alertDialog;
  /**
   * Selects which token kind is used: cards are loaded, and the add-card screen is opened, for
   * cross tokens when true.
   */
  private boolean useCrossToken;
  private String tripType;

  /**
   * stopCard is passed to CreditCard.filter to decide which cards stay in the list; jobType is
   * forwarded only to the add-card screen.
   */
  public AddNewCardDialog(final NewBookFragment fragment, boolean creditCardTypeCross, String jobType, boolean stopCard) {
    super(fragment.getActivity(), R.style.AppCompat_AlertDialog);
    context = fragment.getContext();
    useCrossToken = creditCardTypeCross;
    tripType = jobType;
    LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
    View dialogView = layoutInflater.inflate(R.layout.dialog_card_management, null, false);
    // Must run before lvCards or tvAddNewCard is touched, since binding is what fills those
    // fields.
    ButterKnife.bind(this, dialogView);
    setView(dialogView);

    List<CreditCard> listCards = SqlPersistentStore.getInstance(context).getCreditCards(creditCardTypeCross);
    listCards = filterCards(stopCard, listCards);
    final SelectionCardAdapter adapter = new SelectionCardAdapter(context);
    CreditCard selectedCard = SqlPersistentStore.getInstance(context).getCreditCardDefault(creditCardTypeCross);
    // indexOf depends on CreditCard equality; a default card that was filtered out gives -1, and
    // the next check turns that into 0.
    int indexSelected = (selectedCard != null) ? listCards.indexOf(selectedCard): 0;
    adapter.addAll(listCards);
    // Example: the default card is third in the filtered list, so index 2 is preselected; with no
    // default or a missing one, the first row is selected.
    adapter.setSelectedIndex((indexSelected > -1) ? indexSelected : 0);
    lvCards.setAdapter(adapter);
    lvCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedIndex(position);
      }
    });

    setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int which) {
        CreditCard card = adapter.getItem();
        fragment.setSelectedCard(card);
        // The default is stored by local token for ordinary cards and by cross token otherwise,
        // matching the list that was loaded.
        if (!creditCardTypeCross)
          SqlPersistentStore.getInstance(context).updateCreditCardDefault(card.getLocalToken());
        else
          SqlPersistentStore.getInstance(context).updateCreditCardDefaultCross(card.getCrossToken());

        fragment.callSocketSetDefaultCard(card.getId());
      }
    });

    setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
      }
    });

    boolean requireCreditCard = SqlPersistentStore.getInstance(context).isRequireCreditCardBooking();
    // The add-card entry is shown only when the store says a credit card is required for booking.
    if (!requireCreditCard) {
      tvAddNewCard.setVisibility(View.GONE);
    }
  }

  /**
   * Iterates over a copy while removing from origin, which avoids a
   * ConcurrentModificationException; origin itself is changed and returned.
   */
  private List<CreditCard> filterCards(boolean stopCard, List<CreditCard> origin) {
    List<CreditCard> result = new ArrayList<>(origin);
    for (CreditCard creditCard : result) {
      if (CreditCard.filter(stopCard, creditCard) == null) origin.remove(creditCard);
    }
    return origin;
  }

  @Override
  public AlertDialog show() {
    alertDialog = super.show();
    if(alertDialog.getWindow()!=null){
      // Clearing these flags lets the dialog window take focus and work with the soft keyboard.
      alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
    return alertDialog;
  }

  /**
   * alertDialog is set only in show, so this relies on the dialog having been shown through that
   * method.
   */
  @OnClick(R.id.tvAddNewCard) void onAddCardClick() {
    context.startActivity(CardEditActivity.getIntent(context, useCrossToken, tripType));
    alertDialog.cancel();
  }

}
