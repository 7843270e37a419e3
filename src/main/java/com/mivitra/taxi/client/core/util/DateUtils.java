/*
 * Converts dates between the server's fixed text format and the device's own date and time
 * display.
 */
package com.mivitra.taxi.client.core.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    /**
     * Both methods share this pattern, so the text written and the text parsed always match.
     */
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm";

    private DateUtils() {
    }

    /** The date in the server's format, "yyyy-MM-dd HH:mm". */
    public static String formatDatePickUpTime(Date date) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits and separators fixed whatever the device language.
        return new SimpleDateFormat(SERVER_FORMAT, Locale.US).format(date);
    }

    /** A server-format date in the device's date and time format; text it can't read stays as it is. */
    public static String formatDate(String serverDate, Context context) {
        try {
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(serverDate);
            // Date and time follow the device's locale and its 12/24-hour setting, joined by one
            // space.
            return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
        } catch (ParseException | NullPointerException e) {
            return serverDate;
        }
    }
}
