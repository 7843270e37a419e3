package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.model.vehicle.VehicleMarker;

import io.reactivex.functions.Predicate;

/**
 * RxJava predicate with the reverse pairing of NewBookFragment$$Lambda$18: it fixes the
 * VehicleMarker and tests each String with access$8600.
 */
final class NewBookFragment$$Lambda$19 implements Predicate {
    private final VehicleMarker arg$1;

    private NewBookFragment$$Lambda$19(VehicleMarker vehicleMarker) {
        this.arg$1 = vehicleMarker;
    }

    public static Predicate lambdaFactory$(VehicleMarker vehicleMarker) {
        return new NewBookFragment$$Lambda$19(vehicleMarker);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        return NewBookFragment.access$8600(this.arg$1, (String) obj);
    }
}
