/*
 * Base class for fragments, paired with PsgActivity, where the bus and view binding follow the
 * fragment's view rather than the fragment itself. The view is inflated from the subclass's
 * layout, then bound and registered once created. It is unregistered and unbound as it is
 * destroyed, so a fragment on the back stack gets no events.
 */
package com.mivitra.taxi.client.core.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivitra.taxi.client.core.app.event.BusProvider;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.network.SocketClient;
import com.squareup.otto.Bus;

/** Base of the app's fragments: inflates the layout, binds its views and registers on the bus while the view lives. */
public class PsgFragment extends Fragment {
    protected Bus bus = BusProvider.getInstance();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated view, since a fragment has no views of its own to search.
        unbinder = ButterKnife.bind(this, view);
        bus.register(this);
    }

    @Override
    public void onDestroyView() {
        // Mirrors onViewCreated in reverse, so each view creation pairs with exactly one
        // unregister.
        bus.unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    protected int getLayoutResId() {
        // Same default as PsgActivity: it defers to getLayoutId, which gives 0 unless overridden.
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    /** Runs once the subclass has set its view up. */
    protected void afterViewCreated() {
    }

    protected void sendRequest(RequestEvent request) {
        // Uses the host screen as the context, so it needs the fragment to be attached;
        // getActivity() is null otherwise.
        SocketClient.getInstance(getActivity()).send(request);
    }
}
