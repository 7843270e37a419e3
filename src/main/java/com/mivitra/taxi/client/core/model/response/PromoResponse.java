/*
 * Read-only promo check reply, not an AppResponse: it echoes the code and carries its own validity
 * and message.
 */
package com.mivitra.taxi.client.core.model.response;

/** The answer to "checkPromo": whether the code is valid, and what to tell the passenger. */
public class PromoResponse {
    private String promoCode;
    private boolean valid;
    private String message;

    public String getPromoCode() { return promoCode; }
    public boolean isValid() { return valid; }
    public String getMessage() { return message; }
}
