/*
 * Holds one outgoing socket request. The name and data are fixed at construction, and only mode
 * can change.
 */
package com.mivitra.taxi.client.core.app.event;

import org.json.JSONObject;

/** A socket request: the event name and its data. mode 1 marks a chat message. */
public class RequestEvent {
    private final JSONObject data;
    private final String event;
    /**
     * Stays 0 unless setMode changes it.
     */
    private int mode;

    public RequestEvent(JSONObject data, String event) {
        this.data = data;
        this.event = event;
    }

    public JSONObject getData() { return data; }
    public String getEvent() { return event; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
}
