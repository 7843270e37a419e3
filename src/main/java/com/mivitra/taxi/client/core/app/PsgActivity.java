/*
 * Base class for the app's screens: a subclass names its layout and gets the rest. onCreate sets
 * the layout, binds views, injects fields and registers on the Otto bus, in that order, and
 * onDestroy unregisters and unbinds. A static field follows which screen is resumed. Helpers start
 * screens, send socket requests and cast views.
 */
package com.mivitra.taxi.client.core.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivitra.taxi.client.core.app.event.BusProvider;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.network.SocketClient;
import com.squareup.otto.Bus;

import java.lang.reflect.Method;

/**
 * Base of the app's screens: sets the layout, binds its views, injects the @Inject fields of the
 * concrete screen and registers it on the bus until it is destroyed.
 */
public class PsgActivity extends AppCompatActivity {
    /**
     * Set in onResume and cleared in onPause only while it still points at this screen, so an
     * older screen pausing never clears a newer one.
     */
    private static PsgActivity shown;
    /**
     * The single app-wide bus, shared by every screen and fragment.
     */
    protected Bus bus = BusProvider.getInstance();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife finds no views.
        setContentView(getLayoutResId());
        // Kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        // Injection runs before register, so any event Otto delivers at registration already sees
        // the injected fields.
        inject();
        bus.register(this);
    }

    /** Runs the component's inject method for this screen's class, if it has one. */
    private void inject() {
        // Builds a fresh component and module per screen, so the action bar it provides belongs to
        // this screen.
        ActivityComponent component = DaggerActivityComponent.builder().activityModule(new ActivityModule(this)).build();
        for (Method method : ActivityComponent.class.getMethods()) {
            // Every inject overload has exactly one parameter, so index 0 exists. Matching is by
            // exact class: FleetCodeActivity matches inject(FleetCodeActivity), while
            // QUpMainActivity matches none and gets nothing injected.
            if (method.getParameterTypes()[0] == getClass()) {
                try {
                    method.invoke(component, this);
                } catch (ReflectiveOperationException e) {
                    // Rethrown unchecked so onCreate stops rather than running with fields left
                    // null.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        shown = this;
    }

    @Override
    protected void onPause() {
        if (shown == this) {
            shown = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate in reverse order. Otto rejects unregistering an object it does not hold,
        // so this relies on onCreate having registered.
        bus.unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /** The screen in front, or null. */
    public static PsgActivity getShown() {
        return shown;
    }

    /**
     * onCreate calls this hook, and by default it defers to getLayoutId, so a subclass may
     * override either one.
     */
    protected int getLayoutResId() {
        return getLayoutId();
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The base never calls this; a subclass calls it to show the up arrow, and it does nothing
     * without an action bar.
     */
    protected void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Empty hook that nothing in the base calls.
     */
    protected void initViews() {
    }

    public void openActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }

    public void callSocket(RequestEvent request) {
        // Passes this screen as the context to SocketClient.getInstance on every call.
        SocketClient.getInstance(this).send(request);
    }

    /**
     * Unchecked cast: the type of the assignment decides T, so a view of another type fails with
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findById(int id) {
        return (T) findViewById(id);
    }
}
