package com.mivitra.taxi.client.feature.payment;

public class CardDialog {
    public interface Listener {
        void onCardResponse(Object response);
    }
}
