/*
 * Route reply with only a getter, so nothing but deserialisation fills points.
 */
package com.mivitra.mapprovider.model;

import java.util.List;

/** The route between two points, as {lat, lng} pairs. */
public class DirectionResponse {
    private List<double[]> points;

    public List<double[]> getPoints() { return points; }
}
