/*
 * Base reply model holding a numeric code and a message. Its factory turns a failed call into a
 * reply, so error paths share the success type.
 */
package com.mivitra.taxi.client.core.model.response;

import android.util.Log;

/** A server reply: returnCode 200 is success, message tells why not. */
public class AppResponse {
    protected int returnCode;
    protected String message;

    public int getReturnCode() { return returnCode; }
    public String getMessage() { return message; }

    /** Logs a failed call and turns it into a reply with returnCode -1. */
    public static AppResponse error(Throwable throwable) {
        // Logs the whole stack trace under the tag "AppResponse".
        Log.e("AppResponse", "request failed", throwable);
        AppResponse response = new AppResponse();
        response.returnCode = -1;
        // getMessage may return null, so message can be null here.
        response.message = throwable.getMessage();
        return response;
    }
}
