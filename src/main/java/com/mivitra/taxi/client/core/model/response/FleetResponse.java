/*
 * Standalone fleet check reply whose returnCode is a String, unlike AppResponse's int.
 */
package com.mivitra.taxi.client.core.model.response;

public class FleetResponse {
    private String returnCode;
    private boolean active;

    public String getReturnCode() { return returnCode; }
    public boolean isActive() { return active; }
}
