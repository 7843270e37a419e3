package com.mivitra.taxi.client.core.network;

import com.mivitra.taxi.client.core.model.response.CardResponse;
import com.mivitra.taxi.client.core.model.response.FleetResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The server's REST calls. */
public interface QUpWebServiceApi {
    @POST("api/checkFleetCode")
    Observable<FleetResponse> checkFleetCode(@Body HashMap<String, Object> params);

    /** Adds a card to the billing service: userId, cardNumber, expiredDate, crossToken (the token kind). */
    @POST("api/addCard")
    Observable<CardResponse> addCard(@Body Map<String, Object> card);
}
