/*
 * Builds the JSON payloads sent over the socket. A generic key, value builder sits under
 * fixed-shape helpers, and places are converted through Gson.
 */
package com.mivitra.taxi.client.core.util;

import com.google.gson.Gson;
import com.mivitra.mapprovider.model.BookingLocation;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the data of the socket requests. */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    /** A JSON object of the given key, value pairs. */
    public static JSONObject json(Object... keyValues) {
        JSONObject object = new JSONObject();
        try {
            // Arguments go in key, value order: json("limit", 10, "skip", 0) gives
            // {"limit":10,"skip":0}. An odd count throws ArrayIndexOutOfBoundsException, and a
            // non-String key throws ClassCastException.
            for (int i = 0; i < keyValues.length; i += 2) {
                // org.json's put with a null value removes the key, so a null argument leaves its
                // key out.
                object.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException, for example from a NaN or infinite double, becomes unchecked.
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    /** A place as the server takes it, the fields of the BookingLocation; null stays null. */
    public static JSONObject getJSONLocation(BookingLocation location) {
        try {
            // The place is serialized through Gson, so the JSON keys are BookingLocation's field
            // names.
            return location == null ? null : new JSONObject(new Gson().toJson(location));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONObject getJSONSendMessage(String driverUserId, String fleetId, String bookId, String driverPhone, String message, String messageId) {
        return json("driverUserId", driverUserId, "fleetId", fleetId, "bookId", bookId, "driverPhone", driverPhone,
                "message", message, "id", messageId);
    }

    public static JSONObject getJSONGetListBook(int limit, int skip, boolean isFirstPage) {
        // getJSONGetListBook(20, 40, false) gives {"limit":20,"skip":40,"isFirstPage":false}.
        return json("limit", limit, "skip", skip, "isFirstPage", isFirstPage);
    }

    public static JSONObject getJSONSendReceipt(String email, String bookId) {
        return json("email", email, "bookId", bookId);
    }

    /** type 0 is home, 1 frequent; isRemove deletes the saved place instead of setting it. */
    public static JSONObject getJSONUpdateHomeAddress(int type, String address, String zipCode, String state, String city, boolean isRemove, double lat, double lng) {
        // The coordinates go in as doubles. A NaN value would make org.json reject it, and json
        // rethrows that as IllegalArgumentException.
        return json("type", type, "address", address, "zipCode", zipCode, "state", state, "city", city,
                "isRemove", isRemove, "lat", lat, "lng", lng);
    }
}
