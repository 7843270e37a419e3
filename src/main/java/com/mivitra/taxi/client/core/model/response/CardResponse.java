/*
 * Adds the stored card to the code and message; it is null when the reply has none.
 */
package com.mivitra.taxi.client.core.model.response;

import com.mivitra.taxi.client.core.model.user.CreditCard;

/** The billing service's answer to an added card: the card it keeps, with its token. */
public class CardResponse extends AppResponse {
    private CreditCard card;

    public CreditCard getCard() { return card; }
}
