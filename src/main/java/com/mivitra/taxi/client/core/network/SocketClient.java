/*
 * Keeps one socket.io client per application context, and it connects lazily. send connects on
 * first use and then emits. connect registers a listener for every event in REPLIES. Each payload
 * is parsed with Gson into its mapped class. Chat messages are stored and may raise a
 * notification, and receipts raise one. Every result, and every connection error as ErrorNetwork,
 * is posted to the bus through the main looper.
 */
package com.mivitra.taxi.client.core.network;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgActivity;
import com.mivitra.taxi.client.core.app.event.BusProvider;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.DeviceDB;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.Receipt;
import com.mivitra.taxi.client.core.model.book.Book;
import com.mivitra.taxi.client.core.model.book.Message;
import com.mivitra.taxi.client.core.model.response.BookResponse;
import com.mivitra.taxi.client.core.model.response.EditAddressResponse;
import com.mivitra.taxi.client.core.model.response.ErrorNetwork;
import com.mivitra.taxi.client.core.model.response.ListBookResponse;
import com.mivitra.taxi.client.core.model.response.PromoResponse;
import com.mivitra.taxi.client.core.model.response.SendEmailResponse;
import com.mivitra.taxi.client.core.model.vehicle.NearbyVehicles;
import com.mivitra.taxi.client.feature.mybook.MessagesActivity;
import com.mivitra.taxi.client.feature.receipt.ReceiptDetailActivity;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * The one socket.io connection to the server, made on the first request as the signed-in user.
 * A request is emitted under its event name; the server answers under the same name, and pushes
 * "chat" (a driver's message) and "receipt" (a finished trip). Each answer becomes its model and
 * is posted on the bus on the main thread.
 */
public class SocketClient {
    /** The model of each event's answer. */
    static final Map<String, Class<?>> REPLIES = new HashMap<>();

    static {
        // Each key is both the name emitted and the name listened for; connect registers no
        // listener for an event missing here, so its answer is never posted.
        REPLIES.put("requestBooking", Book.class);
        REPLIES.put("cancelRequest", Book.class);
        REPLIES.put("checkPromo", PromoResponse.class);
        REPLIES.put("nearbyCars", NearbyVehicles.class);
        // chat and receipt arrive without a request, and onReply also stores or notifies for these
        // two.
        REPLIES.put("chat", Message.class);
        REPLIES.put("sendMailApp", SendEmailResponse.class);
        REPLIES.put("receipt", Receipt.class);
        REPLIES.put("editProfileAddressPax", EditAddressResponse.class);
        REPLIES.put("gListBooking", ListBookResponse.class);
        // Three events share BookResponse, so a subscriber of that type receives the answers to
        // all three alike.
        REPLIES.put("cancelBook", BookResponse.class);
        REPLIES.put("editBook", BookResponse.class);
        REPLIES.put("wrongPassenger", BookResponse.class);
    }

    /**
     * This is the shared instance. getInstance rebuilds it when the application context differs,
     * and setInstance can replace it.
     */
    private static SocketClient instance;
    private final Context context;
    private final Gson gson = new Gson();
    /**
     * Handler on the main looper; post uses it to move bus events off the socket's callback
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Null until the first send; it is assigned only in connect, so later sends reuse the same
     * socket.
     */
    private Socket socket;

    public SocketClient(Context context) {
        // Keeps the application context, so no activity is held; getInstance compares identities
        // against it.
        this.context = context.getApplicationContext();
    }

    public static synchronized SocketClient getInstance(Context context) {
        // A new client is made when none exists or when the caller's application context is a
        // different object.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SocketClient(context);
        }
        return instance;
    }

    /** Replaces the client, e.g. by one that records what is sent. */
    public static synchronized void setInstance(SocketClient client) {
        // The client set here is returned by getInstance only while its context matches the
        // caller's application context; otherwise it is replaced.
        instance = client;
    }

    /**
     * Synchronized so that two concurrent first sends cannot both connect. The emit comes right
     * after connect starts, and the socket.io client buffers emits made before the connection
     * opens.
     */
    public synchronized void send(RequestEvent request) {
        if (socket == null) {
            connect();
        }
        socket.emit(request.getEvent(), request.getData());
    }

    private void connect() {
        IO.Options options = new IO.Options();
        // The user id is read once, when the socket is made, so the connection stays tied to the
        // user stored at that moment.
        options.query = "userId=" + SqlPersistentStore.getInstance(context).getUserId();
        try {
            // The server URL is the first entry of DeviceDB's testing info. A malformed URL is
            // rethrown unchecked, out of send.
            socket = IO.socket(DeviceDB.getInstance(context).getTestingInfo()[0], options);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        // Listeners are attached before connect() so no early answer is missed. Each one captures
        // its own event name, so onReply can pick the model class.
        for (final String event : REPLIES.keySet()) {
            socket.on(event, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Only the first argument is used as the payload.
                    onReply(event, args[0]);
                }
            });
        }
        // Connection failures are reported on the bus as ErrorNetwork carrying the event name,
        // delivered on the main thread.
        socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                post(new ErrorNetwork(Socket.EVENT_CONNECT_ERROR));
            }
        });
        socket.connect();
    }

    /** Turns the server's answer to an event into its model, keeps what must be kept and posts it. */
    public void onReply(String event, Object data) {
        // The payload is parsed from its toString text, so a JSONObject payload goes in as JSON
        // text. For example, a chat payload becomes a Message, which is stored and may raise a
        // notification before it is posted.
        Object reply = gson.fromJson(data.toString(), REPLIES.get(event));
        if (reply instanceof Message) {
            onChat((Message) reply);
        } else if (reply instanceof Receipt) {
            // The booking id fills the text's placeholder and also becomes the notification id.
            // The intent carries the receipt and marks the screen as opened from a notification.
            String bookId = ((Receipt) reply).getBookId();
            notify(bookId, context.getString(R.string.receipt_notification, bookId), new Intent(context, ReceiptDetailActivity.class)
                    .putExtra("receipt", (Receipt) reply).putExtra("is_from_notification", true));
        }
        // Every reply is posted after storage and notification, so subscribers of a Message find
        // it already stored.
        post(reply);
    }

    /**
     * Keeps the message; a driver's message for a booking whose chat is not on screen also shows
     * a notification that opens that chat.
     */
    private void onChat(Message message) {
        // Both sent and received messages are stored before any screen is told about them.
        SqlPersistentStore.getInstance(context).addMessageSend(message, message.getBookId());
        PsgActivity shown = PsgActivity.getShown();
        // The chat counts as shown only when the screen on top is MessagesActivity and its extra
        // book equals this message's booking id.
        boolean chatShown = shown instanceof MessagesActivity && message.getBookId().equals(shown.getIntent().getStringExtra("book"));
        // Messages with isSender true never notify.
        if (!message.isSender() && !chatShown) {
            notify(message.getBookId(), message.getMessage(), new Intent(context, MessagesActivity.class).putExtra("book", message.getBookId()));
        }
    }

    /** Posts the notification under tag "direct_tag" and the booking's id, which the opened screen cancels. */
    private void notify(String bookId, String text, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 on. Creating an existing channel again does not
        // duplicate it, so doing this on every notification is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("direct", context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // The booking id must be a decimal integer: "1234" gives id 1234, and any other text
        // throws NumberFormatException inside the socket callback.
        int id = Integer.parseInt(bookId);
        // The id is also the PendingIntent request code, so each booking keeps its own intent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an earlier intent for the same booking.
        Notification notification = new NotificationCompat.Builder(context, "direct")
                .setSmallIcon(R.drawable.message_sent)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        // Tag and id together identify the notification, so a newer one for the same booking
        // replaces the previous one.
        manager.notify("direct_tag", id, notification);
    }

    private void post(final Object event) {
        // On the main thread the event is posted at once. Otherwise it is queued on the main
        // handler, so subscribers always run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BusProvider.getInstance().post(event);
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BusProvider.getInstance().post(event);
                }
            });
        }
    }
}
