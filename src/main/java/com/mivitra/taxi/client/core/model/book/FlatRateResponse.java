/*
 * Read-only fare reply in which fare is in currencyISO; both keep their defaults if absent.
 */
package com.mivitra.taxi.client.core.model.book;

/** The fleet's flat-rate fare between two points. */
public class FlatRateResponse {
    private double fare;
    private String currencyISO;

    public double getFare() { return fare; }
    public String getCurrencyISO() { return currencyISO; }
}
