/*
 * Payment card model with two optional tokens, cached as JSON by SqlPersistentStore, which lists
 * cards by the token they hold. Identity rests on id alone, and filter decides whether an expired
 * card is still offered.
 */
package com.mivitra.taxi.client.core.model.user;

import java.util.Calendar;

/** A saved payment card: tokens from the payment gateway, masked number, expiry "MM/yyyy". */
public class CreditCard {
    private String id;
    private String localToken;
    private String crossToken;
    private String cardMask;
    private String expiredDate;

    public String getId() { return id; }
    public String getLocalToken() { return localToken; }
    public String getCrossToken() { return crossToken; }
    public String getCardMask() { return cardMask; }

    /** With stopCard, an expired card is dropped (null); otherwise the card is kept. */
    public static CreditCard filter(boolean stopCard, CreditCard card) {
        // Without stopCard, or with no expiry date, the card passes unchanged.
        if (!stopCard || card.expiredDate == null) return card;
        String[] parts = card.expiredDate.split("/");
        Calendar now = Calendar.getInstance();
        // Expects "MM/yyyy" digits; a value without "/" or without digits throws.
        int month = Integer.parseInt(parts[0].trim()), year = Integer.parseInt(parts[1].trim());
        // Counts months as year * 12 + month; Calendar.MONTH is zero-based, hence the + 1.
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        // In month 6 of year Y, current is Y*12+6. "05/Y" gives Y*12+5 and is dropped, while
        // "06/Y" is equal and kept through its own month.
        return year * 12 + month < current ? null : card;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only by a non-null id; a card with a null id equals nothing.
        return o instanceof CreditCard && id != null && id.equals(((CreditCard) o).id);
    }

    @Override
    public int hashCode() { return id == null ? 0 : id.hashCode(); }

    /**
     * The masked number is what lists built from toString show.
     */
    @Override
    public String toString() { return cardMask; }
}
