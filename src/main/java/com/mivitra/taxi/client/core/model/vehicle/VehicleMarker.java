/*
 * Holds a car's id and coordinates.
 */
package com.mivitra.taxi.client.core.model.vehicle;

/** A car near the pickup, as the server lists it; it is moved to each new position listed. */
public class VehicleMarker {
    private String vehicleId;
    private double lat;
    private double lng;

    public String getVehicleId() { return vehicleId; }

    /**
     * Copies only lat and lng, so the id and object stay the same and holders of this marker see
     * the new spot.
     */
    public void moveTo(VehicleMarker other) {
        lat = other.lat;
        lng = other.lng;
    }
}
