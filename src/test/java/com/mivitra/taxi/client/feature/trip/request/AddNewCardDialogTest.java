package com.mivitra.taxi.client.feature.trip.request;

import static com.mivitra.taxi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.user.CreditCard;
import com.mivitra.taxi.client.feature.trip.NewBookFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AddNewCardDialogTest {
    public static class Host extends NewBookFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) { return null; }

        @Override
        public void setSelectedCard(CreditCard card) { }

        @Override
        public void callSocketSetDefaultCard(String cardId) { }
    }

    Host host = new Host();
    AlertDialog dialog;

    /** Lists c1 (expired), c2, c3 (default), c4 (cross only, expired), [marked], then taps the first. */
    String show(boolean required, boolean cross, boolean stopCard) {
        signIn("{requireCreditCard:" + required + ",defaultCard:'c3',credits:[{id:'c1',localToken:'t1',cardMask:'1',"
                + "expiredDate:'01/2001'},{id:'c2',localToken:'t2',cardMask:'2'},{id:'c3',localToken:'t3',crossToken:'x3',cardMask:'3'},"
                + "{id:'c4',crossToken:'x4',cardMask:'4',expiredDate:'01/2001'}]}");
        Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager().beginTransaction().add(host, null).commitNow();
        dialog = new AddNewCardDialog(host, cross, "", stopCard).show();
        ListView cards = dialog.findViewById(R.id.lvCards);
        String rows = "";
        for (int i = 0; i < cards.getCount(); i++) {
            CheckedTextView row = (CheckedTextView) cards.getAdapter().getView(i, null, cards);
            rows += row.isChecked() ? "[" + row.getText() + "]" : row.getText();
        }
        cards.performItemClick(null, 0, 0);
        return rows;
    }

    @Test
    public void yesStoresTheTappedCardAsDefault() {
        assertEquals("2[3]", show(true, false, true));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("c2", SqlPersistentStore.getInstance(app()).getCreditCardDefault(false).getId());
        dialog.findViewById(R.id.tvAddNewCard).performClick();
        idle();
        assertFalse(shadowOf(host.getActivity()).getNextStartedActivity().getBooleanExtra("useCrossToken", true));
    }

    @Test
    public void noClosesAndAddingNeedsARequiredCard() {
        assertEquals("[3]4 false", show(false, true, false) + " " + dialog.findViewById(R.id.tvAddNewCard).isShown());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
