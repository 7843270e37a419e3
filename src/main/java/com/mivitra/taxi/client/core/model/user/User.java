/*
 * Holds the signed-in passenger's account as plain fields with getters only. It covers the id,
 * email, whether a card is required, two saved places and the stored cards.
 */
package com.mivitra.taxi.client.core.model.user;

import com.mivitra.mapprovider.model.BookingLocation;

import java.util.List;

/** The signed-in passenger as the server returns it; defaultCard holds the default card's id. */
public class User {
    private String userId;
    private String email;
    private boolean requireCreditCard;
    /**
     * No setters exist, so these saved places come only from the object as it was built from the
     * server's answer.
     */
    private BookingLocation home;
    private BookingLocation frequent;
    private List<CreditCard> credits;
    private String defaultCard;

    public String getUserId() { return userId; }
    public String getEmail() { return email; }
    public boolean isRequireCreditCard() { return requireCreditCard; }
    public BookingLocation getHome() { return home; }
    public BookingLocation getFrequent() { return frequent; }
    public List<CreditCard> getCredits() { return credits; }
    public String getDefaultCard() { return defaultCard; }
}
