package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.model.vehicle.VehicleMarker;

/**
 * Guava predicate that tests each VehicleMarker against the one String captured at creation, using
 * isMarkerOf.
 */
final class NewBookFragment$$Lambda$18 implements com.google.common.base.Predicate {
    private final String vehicleId;

    private NewBookFragment$$Lambda$18(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public static com.google.common.base.Predicate lambdaFactory$(String vehicleId) {
        return new NewBookFragment$$Lambda$18(vehicleId);
    }

    @Override // com.google.common.base.Predicate
    public boolean apply(Object obj) {
        return NewBookFragment.isMarkerOf(this.vehicleId, (VehicleMarker) obj);
    }
}
