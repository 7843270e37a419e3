/*
 * Reads the device position only from fixes the providers have cached, and never asks for a new
 * one. requestLocation builds on getLastLocation and calls back only when such a fix exists.
 */
package com.mivitra.taxi.library.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device's position, as its location providers last knew it. */
public class LocationUtils {
    public interface Listener {
        void onSuccess();
    }

    /** The last known position of the first enabled provider that has one; null without one or without the permission. */
    public static Location getLastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers. The loop returns the first non-null
            // fix in that order, which is not necessarily the newest one.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // No permission, no position.
        }
        return null;
    }

    /** Runs the listener when the device has a last known position. */
    public static void requestLocation(Context context, Listener listener) {
        // When there is no cached fix the listener is never called, so the caller gets no signal
        // of failure.
        if (getLastLocation(context) != null) {
            listener.onSuccess();
        }
    }
}
