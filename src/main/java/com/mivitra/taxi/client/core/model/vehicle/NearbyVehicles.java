/*
 * Carries the nearbyCars answer: a flag for an unserved point and the read-only list of car
 * markers.
 */
package com.mivitra.taxi.client.core.model.vehicle;

import java.util.List;

/** The answer to "nearbyCars": the cars near a point; outside when the fleet does not serve it. */
public class NearbyVehicles {
    private boolean outside;
    private List<VehicleMarker> vehicles;

    public boolean isOutside() { return outside; }
    public List<VehicleMarker> getVehicles() { return vehicles; }
}
