/*
 * Robolectric tests of the fleet code screen, which checks a code against a mock REST server. Each
 * submit records the socket, queues one reply, starts a new activity, types the code and presses
 * continue, so every call works on a fresh screen. An active fleet's code is kept and filled in on
 * the next launch, while rejected codes leave the field empty. A picker dialog can also fill in
 * the code.
 */
package com.mivitra.taxi.client.feature.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.mivitra.taxi.R;
import com.mivitra.taxi.TestSupport;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FleetCodeActivityTest {
    private FleetCodeActivity activity;

    private void submit(String code, String reply) throws Exception {
        TestSupport.recordSocket();
        TestSupport.restServer().enqueue(new MockResponse().setBody(reply));
        activity = Robolectric.setupActivity(FleetCodeActivity.class);
        activity.edtFleetCode.setText(code);
        TestSupport.click(activity.findViewById(R.id.btnContinueFleet));
    }

    /**
     * Besides the message, a failure must leave the activity open.
     */
    private void assertToast(int text) {
        assertEquals(activity.getString(text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void activeFleetIsKeptAndOpensSignIn() throws Exception {
        // The reply's returnCode is a string, and active must be true for the code to be accepted.
        submit("avissa", "{\"returnCode\":\"200\",\"active\":true}");
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A new activity shows the code that was accepted before.
        assertEquals("avissa", Robolectric.setupActivity(FleetCodeActivity.class).edtFleetCode.getText().toString());
    }

    @Test
    public void emptyUnknownAndInactiveCodesStay() throws Exception {
        // An empty code gives the input error.
        submit("", "{}");
        assertToast(R.string.input_fleet_code_error);
        submit("nope", "{\"returnCode\":\"404\"}");
        assertToast(R.string.error_input_fleet_code_invalid);
        submit("avisjordan", "{\"returnCode\":\"200\",\"active\":false}");
        assertToast(R.string.fleet_inactive);
        // An HTTP 500 on another press of continue, with no JSON body, also keeps the screen open.
        TestSupport.restServer().enqueue(new MockResponse().setResponseCode(500));
        TestSupport.click(activity.findViewById(R.id.btnContinueFleet));
        assertFalse(activity.isFinishing());
        // None of the rejected codes was kept, so the next launch starts empty.
        assertEquals("", Robolectric.setupActivity(FleetCodeActivity.class).edtFleetCode.getText().toString());
    }

    @Test
    public void pickerFillsTheCode() throws Exception {
        submit("", "{}");
        activity.onSelectFleetClick();
        // The picker's rows only exist after the main looper has run.
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lvFleetCode);
        assertEquals(5, list.getChildCount());
        list.performItemClick(list.getChildAt(2), 2, 2);
        // Selecting a row puts a drawable at index 2 of getCompoundDrawables, the right-hand one,
        // as its mark.
        assertNotNull(((TextView) list.getChildAt(2)).getCompoundDrawables()[2]);
        // The field is only filled when the dialog's positive button is pressed.
        TestSupport.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("avissingapore", activity.edtFleetCode.getText().toString());
    }
}
