/*
 * Holds the one Otto bus as a static, created when the class loads and handed to every caller.
 */
package com.mivitra.taxi.client.core.app.event;

import com.squareup.otto.Bus;

/** The one app-wide Otto bus; it is used on the main thread only. */
public final class BusProvider {
    private static final Bus BUS = new Bus();

    /**
     * Private, so the class can't be instantiated and serves only the static bus.
     */
    private BusProvider() {
    }

    public static Bus getInstance() { return BUS; }
}
