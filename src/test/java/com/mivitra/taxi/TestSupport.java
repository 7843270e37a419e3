/*
 * Shared test helpers that replace the app's network edges. recordSocket swaps the socket client
 * singleton for one that only collects requests. reply feeds a server message into that client.
 * restServer starts a local HTTP server and stores its address as the server setting.
 * QUpRestAdapter reads that address each time it builds a client, so restServer must run before
 * the code under test makes its REST client.
 */
package com.mivitra.taxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.DeviceDB;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.user.User;
import com.mivitra.taxi.client.core.network.SocketClient;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The server faked at the boundary: REST by MockWebServer, the socket by recording what is sent. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Records the socket requests instead of sending them; REST calls run where they are made. */
    public static List<RequestEvent> recordSocket() {
        final List<RequestEvent> sent = new ArrayList<>();
        // Only send is overridden, so replies still go through the real onReply handling.
        SocketClient.setInstance(new SocketClient(app()) {
            @Override
            public synchronized void send(RequestEvent request) {
                sent.add(request);
            }
        });
        // Makes Schedulers.io() run work at once on the calling thread, so a REST call finishes
        // within the test step that starts it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        return sent;
    }

    /** The server's answer to an event, handled as the socket client handles it. */
    public static void reply(String event, String json) throws Exception {
        // idle() then runs whatever the reply posted to the main looper, so the screen already
        // reflects it when reply returns.
        SocketClient.getInstance(app()).onReply(event, new JSONObject(json));
        idle();
    }

    /** A fake REST server that the server setting points at. */
    public static MockWebServer restServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // MockWebServer's url ends in a slash. It is stripped here because QUpRestAdapter adds
        // one, and keeping both would give a double slash.
        DeviceDB.getInstance(app()).setServerUrl(server.url("").toString().replaceAll("/$", ""));
        return server;
    }

    public static <T> T model(String json, Class<T> type) {
        // Gson parses leniently here, so the single-quoted, unquoted-key JSON that the tests write
        // is accepted.
        return new Gson().fromJson(json, type);
    }

    /** Stores a signed-in user given as the server sends it. */
    public static void signIn(String userJson) {
        SqlPersistentStore.getInstance(app()).saveUser(model(userJson, User.class));
    }

    /**
     * Clicks and runs the main looper, which also lets Butterknife take the next click (its
     * debouncing stays off until the looper runs).
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        // Runs every task due on the main looper now. Work the app posts to handlers runs only
        // when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
