/*
 * Bus event naming the request whose call failed, so subscribers can tell which request it
 * concerns.
 */
package com.mivitra.taxi.client.core.model.response;

/** Posted on the bus when the socket fails or a request's reply is an error. */
public class ErrorNetwork {
    private final String event;

    public ErrorNetwork(String event) { this.event = event; }

    public String getEvent() { return event; }
}
