/*
 * Tests a booking's chat screen with the socket recorded. Incoming chat messages are injected
 * through reply, outgoing ones are read from the recorded list, and notifications are read from
 * the shadow notification manager. open always stores booking 1001 first, so any other id is an
 * unknown booking.
 */
package com.mivitra.taxi.client.feature.mybook;

import static com.mivitra.taxi.TestSupport.*;
import static com.mivitra.taxi.client.feature.mybook.MyBookActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.widget.TextView;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {
    /**
     * Installed as the instance is built, before any activity; JUnit makes a new instance for each
     * test.
     */
    private final List<RequestEvent> sent = recordSocket();
    private ActivityController<MessagesActivity> controller;
    private MessagesActivity chat;

    private void open(String bookId) {
        // Only booking 1001, with status "booked", is stored, whatever id is then opened.
        store(book("1001", "booked"));
        chat = (controller = Robolectric.buildActivity(MessagesActivity.class,
                new Intent(app(), MessagesActivity.class).putExtra("book", bookId))).setup().get();
    }

    @After
    public void close() {
        // Pauses before destroying, so the activity leaves through pause as it would on a device.
        controller.pause().destroy();
    }

    private static void chat(String id, String bookId, boolean sender, int status) throws Exception {
        // Sends a chat event the way the server would. The message text is the id itself, and
        // status 0 or 1 shows as not sent or sent, as the send test checks.
        reply("chat", "{id:'" + id + "',bookId:'" + bookId + "',isSender:" + sender + ",message:'" + id + "',time:'2026-12-16 10:00',status:" + status + "}");
    }

    private static String notified(int id) {
        // Chat notifications use the tag "direct_tag" with the booking id as the notification id,
        // so id 1001 finds the one for booking 1001.
        Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("direct_tag", id);
        // Returns the booking extra of the tap intent, or null when no such notification is
        // showing.
        return n == null ? null : shadowOf(n.contentIntent).getSavedIntent().getStringExtra("book");
    }

    private String row() {
        // Builds the first row fresh from the adapter, so it reflects the adapter's data without
        // needing list layout.
        return ((TextView) chat.mListViewMessage.getAdapter().getView(0, null, null)).getText().toString();
    }

    private int icon() {
        // Identifies the send button's current drawable by the resource it was created from.
        return shadowOf(chat.btnSendMessage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensFromNotificationWithDriverAndMessages() throws Exception {
        chat("Hello", "1001", false, 1);
        // The booking id comes from the notification's tap intent, which also checks that the
        // message was notified while no chat was open.
        open(notified(1001));
        assertEquals("Ann", chat.getSupportActionBar().getTitle());
        // The time is shown in the device's short date and time format, here month/day/two-digit
        // year.
        assertEquals("Hello\n12/16/26 10:00 AM", row());
        // Opening the chat removes that booking's notification.
        assertNull(notified(1001));
    }

    @Test
    public void unknownBookingClosesTheScreen() {
        open("9999");
        assertTrue(chat.isFinishing());
    }

    @Test
    public void sendUpdatesStatusAndResendsAFailedOne() throws Exception {
        open("1001");
        chat.edtContentMessage.setText("Hi");
        assertEquals(R.drawable.ic_action_send, icon());
        click(chat.btnSendMessage);
        // The icon switches from ic_action_send to ic_action_un_send once a message is pending.
        assertEquals(R.drawable.ic_action_un_send, icon());
        // The client picks the message id, and the server's later reply uses that id to update the
        // same row.
        String id = sent.get(0).getData().getString("id");
        assertTrue(last(sent).startsWith("chat{"));
        // The message is stored before any reply, and its row reads "Sending".
        assertEquals("Hi", SqlPersistentStore.getInstance(app()).getMessages("1001").get(0).getMessage());
        assertTrue(row().endsWith("Sending"));
        chat(id, "1001", true, 0);
        assertTrue(row().endsWith("Not sent, tap to send again"));
        // A tap on a row that was not sent resends it as a second request under the same id.
        chat.mListViewMessage.getAdapter().getView(0, null, null).performClick();
        assertEquals(id, sent.get(1).getData().getString("id"));
        chat(id, "1001", true, 1);
        assertTrue(row().endsWith("Sent"));
    }

    @Test
    public void pushedMessageJoinsOpenChatElseIsNotified() throws Exception {
        open("1001");
        chat("a", "1001", false, 1);
        chat("b", "1002", false, 1);
        // Only the message for the open booking 1001 joins the list. The 1002 message is notified
        // instead, and the open chat gets no notification.
        assertEquals(1, chat.mListViewMessage.getCount());
        assertNull(notified(1001));
        assertEquals("1002", notified(1002));
        // Once paused, the chat no longer counts as open, so a message for its own booking is
        // notified and still stored.
        controller.pause();
        chat("c", "1001", false, 1);
        assertEquals("1001", notified(1001));
        assertEquals(2, SqlPersistentStore.getInstance(app()).getMessages("1001").size());
    }
}
