/*
 * Forwards each card response received through CardDialog.Listener to
 * CardEditActivity.handleCardResponse, along with the activity captured at creation.
 */
package com.mivitra.taxi.client.feature.payment;

final /* synthetic */ class CardEditActivity$$Lambda$5 implements CardDialog.Listener {
    private final CardEditActivity cardEditActivity;

    private CardEditActivity$$Lambda$5(CardEditActivity cardEditActivity) {
        this.cardEditActivity = cardEditActivity;
    }

    public static CardDialog.Listener lambdaFactory$(CardEditActivity cardEditActivity) {
        return new CardEditActivity$$Lambda$5(cardEditActivity);
    }

    @Override
    public void onCardResponse(Object obj) {
        // The response arrives as an untyped Object and is passed on here without any cast or
        // check.
        CardEditActivity.handleCardResponse(this.cardEditActivity, obj);
    }
}
