/*
 * Wraps the "device_db" SharedPreferences file for device settings that outlive a sign-in. The
 * writers store the server address and the fleet code, and getTestingInfo reads both back with
 * defaults.
 */
package com.mivitra.taxi.client.core.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivitra.taxi.R;

/** Device facts kept across starts: the server's address and the fleet code. */
public class DeviceDB {
    private final SharedPreferences preferences;
    private final String defaultServerUrl;

    /**
     * Reads the default server address from resources once per instance.
     */
    private DeviceDB(Context context) {
        preferences = context.getSharedPreferences("device_db", Context.MODE_PRIVATE);
        defaultServerUrl = context.getString(R.string.server_url);
    }

    /**
     * Returns a new wrapper on each call. All wrappers read and write the same preferences file,
     * so a value stored through one is seen by the others.
     */
    public static DeviceDB getInstance(Context context) {
        return new DeviceDB(context);
    }

    /** {server address, fleet code}; the fleet code is "" until one is stored. */
    public String[] getTestingInfo() {
        // The server address falls back to the server_url resource until setServerUrl stores one.
        return new String[]{preferences.getString("server_url", defaultServerUrl), preferences.getString("fleet_code", "")};
    }

    public void addFleetCode(String fleetCode) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getTestingInfo already sees the new code.
        preferences.edit().putString("fleet_code", fleetCode).apply();
    }

    public void setServerUrl(String serverUrl) {
        preferences.edit().putString("server_url", serverUrl).apply();
    }
}
