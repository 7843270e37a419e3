/*
 * Serializable value for one bookable place, filled either by the constructor or by
 * deserialisation. The constructor packs the two coordinates into one array and leaves from unset.
 */
package com.mivitra.mapprovider.model;

import java.io.Serializable;

/** A place as the app books it: address, zip code, city, geo = {lat, lng} and the source it came from. */
public class BookingLocation implements Serializable {
    private String address;
    private String zipCode;
    private String city;
    private double[] geo;
    /**
     * Stays null until setFrom is called, since the constructor never sets it.
     */
    private String from;

    public BookingLocation(String address, String zipCode, String city, double lat, double lng) {
        this.address = address;
        this.zipCode = zipCode;
        this.city = city;
        this.geo = new double[]{lat, lng};
    }

    public String getAddress() { return address; }
    public String getZipCode() { return zipCode; }
    public String getCity() { return city; }
    /**
     * Returns the array itself, so a caller that writes to it changes this location.
     */
    public double[] getGeo() { return geo; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }

    /**
     * Gives only the address, so any list or text built from toString shows the address alone.
     */
    @Override
    public String toString() { return address; }
}
