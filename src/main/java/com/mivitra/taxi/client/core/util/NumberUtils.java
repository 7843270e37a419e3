/*
 * Formats money amounts for display using the currency's own number of decimals.
 */
package com.mivitra.taxi.client.core.util;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** The amount with the currency's symbol, rounded to the currency's decimals; without a known currency, to 2 decimals. */
    public static String roundNumber(String currencyISO, double amount) {
        try {
            // Currency.getInstance throws for null or unknown codes, which leads to the catch. For
            // example, "USD" with 12.5 gives "$12.50", and "XYZ" with 12.5 gives "12.50" with no
            // symbol.
            Currency currency = Currency.getInstance(currencyISO);
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            format.setCurrency(currency);
            format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
            format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
            return format.format(amount);
        } catch (RuntimeException e) {
            return String.format(Locale.US, "%.2f", amount);
        }
    }
}
