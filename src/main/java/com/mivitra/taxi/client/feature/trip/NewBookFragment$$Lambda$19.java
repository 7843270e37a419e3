package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.model.vehicle.VehicleMarker;

import io.reactivex.functions.Predicate;

/**
 * RxJava predicate with the reverse pairing of NewBookFragment$$Lambda$18: it fixes the
 * VehicleMarker and tests each String with isVehicleOf.
 */
final class NewBookFragment$$Lambda$19 implements Predicate {
    private final VehicleMarker vehicleMarker;

    private NewBookFragment$$Lambda$19(VehicleMarker vehicleMarker) {
        this.vehicleMarker = vehicleMarker;
    }

    public static Predicate lambdaFactory$(VehicleMarker vehicleMarker) {
        return new NewBookFragment$$Lambda$19(vehicleMarker);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        return NewBookFragment.isVehicleOf(this.vehicleMarker, (String) obj);
    }
}
