/*
 * Read-only receipt of one trip: identifying strings, many amounts and one flag per optional
 * charge. Nothing here sets fields, so deserialisation fills them; absent numbers stay 0 and
 * absent flags stay false. It is Serializable, and every field is a primitive or a String, so the
 * whole receipt can pass through Java serialization.
 */
package com.mivitra.taxi.client.core.model;

import java.io.Serializable;

/** The receipt of a finished trip, as the server pushes it. Amounts are in currencyISO, totalCharged in currencyISOCharged. */
public class Receipt implements Serializable {
    /**
     * Text fields are read as received; pickup and destination are plain strings here, not
     * BookingLocations.
     */
    private String bookId, currencyISO, currencyISOCharged, pickup, destination, nameAndPlatNumber, paiByString, bookFrom;
    /**
     * An int, not a boolean; getIsMinimum hands back the number unchanged.
     */
    private int isMinimum;
    /**
     * All amounts are doubles read as received, and nothing here computes one from another.
     */
    private double fare, promoAmount, total, subTotal, techFee, partnerCommission, tax, tip, totalCharged, airportSurcharge, heavyTraffic, otherFees, rushHour, meetDriverFee, tollFee;
    /**
     * Flags only: no code here ties a flag to an amount or changes a total because of it.
     */
    private boolean techFeeActive, bookingFeeActive, taxActive, tipActive, airportActive, heavyTrafficActive, otherFeeActive, rushHourActive, meetDriverActive, tollFeeActive;

    public String getBookId() { return bookId; }
    public String getCurrencyISO() { return currencyISO; }
    public String getCurrencyISOCharged() { return currencyISOCharged; }
    public String getPickup() { return pickup; }
    public String getDestination() { return destination; }
    public String getNameAndPlatNumber() { return nameAndPlatNumber; }
    public String getPaiByString() { return paiByString; }
    public String getBookFrom() { return bookFrom; }
    public int getIsMinimum() { return isMinimum; }
    public double getFare() { return fare; }
    public double getPromoAmount() { return promoAmount; }
    public double getTotal() { return total; }
    public double getSubTotal() { return subTotal; }
    public double getTechFee() { return techFee; }
    public double getPartnerCommission() { return partnerCommission; }
    public double getTax() { return tax; }
    public double getTip() { return tip; }
    /**
     * Read this together with getCurrencyISOCharged, not with getCurrencyISO.
     */
    public double getTotalCharged() { return totalCharged; }
    public double getAirportSurcharge() { return airportSurcharge; }
    public double getHeavyTraffic() { return heavyTraffic; }
    public double getOtherFees() { return otherFees; }
    public double getRushHour() { return rushHour; }
    public double getMeetDriverFee() { return meetDriverFee; }
    public double getTollFee() { return tollFee; }
    public boolean isTechFeeActive() { return techFeeActive; }
    public boolean isBookingFeeActive() { return bookingFeeActive; }
    public boolean isTaxActive() { return taxActive; }
    public boolean isTipActive() { return tipActive; }
    public boolean isAirportActive() { return airportActive; }
    public boolean isHeavyTrafficActive() { return heavyTrafficActive; }
    public boolean isOtherFeeActive() { return otherFeeActive; }
    public boolean isRushHourActive() { return rushHourActive; }
    public boolean isMeetDriverActive() { return meetDriverActive; }
    public boolean isTollFeeActive() { return tollFeeActive; }
}
