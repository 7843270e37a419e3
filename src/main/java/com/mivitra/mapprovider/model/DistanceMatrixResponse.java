/*
 * Read-only reply to a distance call: deserialisation sets both values, and an absent field stays
 * 0.
 */
package com.mivitra.mapprovider.model;

/** Distance in metres and duration in seconds between two points. */
public class DistanceMatrixResponse {
    private double distance;
    private long duration;

    public double getDistance() { return distance; }
    public long getDuration() { return duration; }
}
