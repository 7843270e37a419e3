package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.client.core.model.vehicle.VehicleMarker;

/**
 * Guava predicate that tests each VehicleMarker against the one String captured at creation, using
 * access$8500.
 */
final class NewBookFragment$$Lambda$18 implements com.google.common.base.Predicate {
    private final String arg$1;

    private NewBookFragment$$Lambda$18(String str) {
        this.arg$1 = str;
    }

    public static com.google.common.base.Predicate lambdaFactory$(String str) {
        return new NewBookFragment$$Lambda$18(str);
    }

    @Override // com.google.common.base.Predicate
    public boolean apply(Object obj) {
        return NewBookFragment.access$8500(this.arg$1, (VehicleMarker) obj);
    }
}
