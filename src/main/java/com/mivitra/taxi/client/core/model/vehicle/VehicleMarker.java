package com.mivitra.taxi.client.core.model.vehicle;

public class VehicleMarker {
}
