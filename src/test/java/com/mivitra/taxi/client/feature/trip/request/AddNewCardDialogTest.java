/*
 * Robolectric tests for the card row on the main booking screen. Each test signs in with a
 * JSON-like profile, builds QUpMainActivity, taps tvCreditCard, then checks either the latest
 * dialog or the next started activity. show sets the shared activity and dialog fields, which the
 * tests read after it returns, so it must run first.
 */
package com.mivitra.taxi.client.feature.trip.request;

import static com.mivitra.taxi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.QUpMainActivity;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.feature.payment.CardEditActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** The booking screen's card row: the dialog of AddNewCardDialog, or the add-card screen. */
@RunWith(RobolectricTestRunner.class)
public class AddNewCardDialogTest {
    QUpMainActivity activity;
    AlertDialog dialog;

    /** Signs in with c1 (expired), c2, c3 (default) and c4 (cross token only), taps the card row. */
    String show(boolean required, String credits) {
        signIn("{requireCreditCard:" + required + ",defaultCard:'c3',credits:[" + credits + "]}");
        activity = Robolectric.buildActivity(QUpMainActivity.class).setup().get();
        click(activity.findViewById(R.id.tvCreditCard));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView cards = dialog.findViewById(R.id.lvCards);
        String rows = "";
        // The null check covers a dialog with no lvCards list, in which case show returns an empty
        // string.
        for (int i = 0; cards != null && i < cards.getCount(); i++) {
            CheckedTextView row = (CheckedTextView) cards.getAdapter().getView(i, null, cards);
            // The checked row is wrapped in brackets, so "2[3]" means two rows, with mask 3
            // checked.
            rows += row.isChecked() ? "[" + row.getText() + "]" : row.getText();
        }
        return rows;
    }

    @Test
    public void chosenCardIsShownStoredAndSent() throws Exception {
        List<RequestEvent> sent = recordSocket();
        // Only c2 and c3 are expected in the list, with c3 (the default) checked; the expired c1
        // and the cross-token-only c4 are left out.
        assertEquals("2[3]", show(true, "{id:'c1',localToken:'t1',cardMask:'1',expiredDate:'01/2001'},"
                + "{id:'c2',localToken:'t2',cardMask:'2'},{id:'c3',localToken:'t3',cardMask:'3'},{id:'c4',crossToken:'x4',cardMask:'4'}"));
        ((ListView) dialog.findViewById(R.id.lvCards)).performItemClick(null, 0, 0);
        // Clicking row 0 (c2) only selects it; the positive button confirms the choice.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvCreditCard)).getText().toString());
        assertEquals("c2", SqlPersistentStore.getInstance(app()).getCreditCardDefault(false).getId());
        // The last recorded socket event must carry the confirmed card's id.
        assertEquals("c2", sent.get(sent.size() - 1).getData().getString("cardId"));
    }

    @Test
    public void addingNeedsARequiredCardAndNoCardsOpensTheForm() {
        recordSocket();
        show(false, "{id:'c3',localToken:'t3',cardMask:'3'}");
        // With requireCreditCard false, the add-new-card link stays hidden.
        assertFalse(dialog.findViewById(R.id.tvAddNewCard).isShown());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        show(true, "{id:'c3',localToken:'t3',cardMask:'3'}");
        click(dialog.findViewById(R.id.tvAddNewCard));
        assertEquals(CardEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With an empty credits list, tapping the row opens CardEditActivity directly instead of a
        // dialog.
        signIn("{credits:[]}");
        activity = Robolectric.buildActivity(QUpMainActivity.class).setup().get();
        click(activity.findViewById(R.id.tvCreditCard));
        assertEquals(CardEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
