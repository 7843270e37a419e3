/*
 * Robolectric tests of phone sign-in against a mock REST server. setUp records the socket, creates
 * the server and starts the activity, so each test queues replies with reply before it acts. The
 * tests cover picking a country, validation before sending, code verification that ends in a
 * signed-in user saved to the store, and the links to the terms and privacy pages.
 */
package com.mivitra.taxi.client.feature.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mivitra.taxi.R;
import com.mivitra.taxi.TestSupport;
import com.mivitra.taxi.client.core.app.QUpMainActivity;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    private MockWebServer server;
    private SignInActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.recordSocket();
        server = TestSupport.restServer();
        activity = Robolectric.setupActivity(SignInActivity.class);
    }

    private void click(int id) {
        TestSupport.click(activity.findViewById(id));
    }

    /**
     * MockWebServer returns queued bodies in request order, so tests queue every reply they will
     * need up front.
     */
    private void reply(String body) { server.enqueue(new MockResponse().setBody(body)); }

    private String toast() { return ShadowToast.getTextOfLatestToast(); }

    @Test
    public void countryListSetsFlagAndCode() {
        click(R.id.tvCountryCode);
        assertEquals(View.VISIBLE, activity.listCountryView.getVisibility());
        // Row 3 of the country list sets the flag and the +65 dial code and closes the list.
        activity.listCountryView.performItemClick(null, 3, 3);
        assertEquals("🇸🇬", activity.tvCountryFlag.getText().toString());
        assertEquals("+65", activity.tvCountryCode.getText().toString());
        assertEquals(View.GONE, activity.listCountryView.getVisibility());
    }

    @Test
    public void sendNeedsPhoneAndTerms() {
        // Validation checks the phone first and the terms after it.
        click(R.id.btn_send);
        assertEquals(activity.getString(R.string.input_phone_error), toast());
        activity.mPhoneEdit.setText("555");
        click(R.id.btn_send);
        assertEquals(activity.getString(R.string.accept_terms_error), toast());
        // Tapping the checkbox's row toggles the box itself.
        click(R.id.llCheckbox);
        assertTrue(activity.cbTerm.isChecked());
        // Neither refused send reaches the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void codeSignsInOrShowsWrongCode() throws Exception {
        // The three replies answer, in order, the code request, the wrong code and the right code.
        reply("{\"returnCode\":200}");
        reply("{\"returnCode\":401}");
        reply("{\"returnCode\":200,\"user\":{\"email\":\"a@b.c\","
                + "\"requireCreditCard\":true,\"home\":{\"address\":\"H\"},\"credits\":[{\"id\":\"c\",\"localToken\":\"t\"}],"
                + "\"defaultCard\":\"c\"}}");
        activity.mPhoneEdit.setText("555");
        click(R.id.llCheckbox);
        // The keyboard's send action starts the same flow as the send button.
        activity.mPhoneEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        TestSupport.idle();
        // With no country picked, the number is sent with the +1 prefix, as +1555.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"+1555\""));
        assertEquals(View.VISIBLE, activity.mCodeVerify.getVisibility());
        // Entering the code is enough to submit it after the looper runs; no button is pressed.
        activity.mCodeVerify.setText("1111");
        TestSupport.idle();
        assertEquals(activity.getString(R.string.wrong_verify_code), toast());
        activity.mCodeVerify.setText("1234");
        TestSupport.idle();
        SqlPersistentStore store = SqlPersistentStore.getInstance(activity);
        // The user from the reply is saved: email, credit card requirement, home and the default
        // card.
        assertEquals("a@b.c", store.getEmail());
        assertTrue(store.isRequireCreditCardBooking());
        assertEquals("H", store.getHome().getAddress());
        // The default card is the credit whose id matches defaultCard.
        assertEquals("c", store.getCreditCardDefault(false).getId());
        assertEquals(QUpMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsAndPrivacyOpenServerPages() {
        click(R.id.tvTermOfUseSignup);
        click(R.id.tvPrivacy);
        // Terms was clicked first and privacy second, yet the first call returns privacy, the
        // activity started last.
        assertEquals(server.url("privacy").toString(), shadowOf(activity).getNextStartedActivity().getDataString());
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // Both links open pages on the configured server, at the terms and privacy paths, with
        // ACTION_VIEW.
        assertEquals(server.url("terms").toString(), terms.getDataString());
    }
}
