/*
 * A Robolectric test of the card form against a mock REST server. A signed-in user is set up, and
 * two replies are queued in order: a 406 refusal with a message, then a 200 with the saved card.
 * The form dialog is shown as soon as the activity starts. A refusal leaves the dialog and the
 * activity open and shows the server's message; a success closes both and stores the card as the
 * default.
 */
package com.mivitra.taxi.client.feature.payment;

import static com.mivitra.taxi.TestSupport.*;
import static org.junit.Assert.*;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CardEditActivityTest {
    @Test
    public void savesTheCardAfterARefusal() throws Exception {
        signIn("{userId:'u1'}");
        recordSocket();
        MockWebServer server = restServer();
        server.enqueue(new MockResponse().setBody("{\"returnCode\":406,\"message\":\"Bad number\"}"));
        server.enqueue(new MockResponse().setBody("{\"returnCode\":200,\"card\":{\"id\":\"c9\",\"localToken\":\"t9\"}}"));
        CardEditActivity activity = Robolectric.buildActivity(CardEditActivity.class, CardEditActivity.getIntent(app(), false, "")).setup().get();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edtCardNumber)).setText("4111111111111111");
        ((EditText) form.findViewById(R.id.edtExpiry)).setText("12/2030");
        click(form.getButton(AlertDialog.BUTTON_POSITIVE));
        // The server's message text is shown as is in the toast.
        assertEquals("Bad number", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing() && !activity.isFinishing());
        click(form.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(!form.isShowing() && activity.isFinishing());
        // The card from the second reply becomes the stored default card.
        assertEquals("c9", SqlPersistentStore.getInstance(app()).getCreditCardDefault(false).getId());
        // takeRequest returns requests in order, so this is the refused first request; its body
        // ends with the number's last digits, the expiry and crossToken.
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8().endsWith("1111\",\"expiredDate\":\"12/2030\",\"crossToken\":false}"));
    }
}
