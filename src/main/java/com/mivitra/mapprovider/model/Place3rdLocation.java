/*
 * Read-only result of a place3rd search that pairs a display name with the place itself.
 */
package com.mivitra.mapprovider.model;

/** A place from the fleet's own (third-party) place list, with its full location. */
public class Place3rdLocation {
    private String name;
    private BookingLocation location;

    public BookingLocation getLocation() { return location; }

    /**
     * Builds a two-line label with the name over the address, and throws if location is missing.
     */
    @Override
    public String toString() { return name + "\n" + location.getAddress(); }
}
