/*
 * Pairs a fleet's display name with its fleet id, as one choice in a fleet list.
 */
package com.mivitra.taxi.client.core.model;

public class AvisFleetCode {
    private final String showName;
    private final String fleetId;

    public AvisFleetCode(String showName, String fleetId) {
        this.showName = showName;
        this.fleetId = fleetId;
    }

    public String getFleetId() { return fleetId; }
    public String getShowName() { return showName; }

    /**
     * Returns only the name, so a list built from toString hides fleetId.
     */
    @Override
    public String toString() { return showName; }
}
