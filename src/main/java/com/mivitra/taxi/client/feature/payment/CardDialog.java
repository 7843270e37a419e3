/*
 * Sends a card to the billing API and reduces the reply to one value for the Listener. That value
 * is the kept CreditCard, the server's message for any other return code, or the error's message
 * when the call itself fails.
 */
package com.mivitra.taxi.client.feature.payment;

import android.content.Context;

import com.mivitra.taxi.client.core.network.QUpWebServiceApi;
import com.mivitra.taxi.library.network.QUpRestAdapter;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/** The client of the billing service. It answers its Listener on a background thread. */
public class CardDialog {
    public interface Listener {
        /** The CreditCard kept, or the message (a String) telling why it was not. */
        void onCardResponse(Object response);
    }

    static void addCard(Context context, Map<String, Object> card, final Listener listener) {
        // subscribeOn is used without observeOn, so the call and both callbacks run on an io
        // thread, and a listener must switch threads before UI work.
        QUpRestAdapter.createApi(context, QUpWebServiceApi.class).addCard(card).subscribeOn(Schedulers.io()).subscribe(
                response -> listener.onCardResponse(response.getReturnCode() == 200 ? response.getCard() : response.getMessage()),
                error -> listener.onCardResponse(error.getMessage()));
    }
}
