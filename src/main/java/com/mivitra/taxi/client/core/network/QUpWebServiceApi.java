/*
 * Declares the Retrofit HTTP endpoints. Each returns an RxJava Observable that emits the parsed
 * response. POST calls send the caller's map as the JSON body, and GET calls pass their inputs as
 * query parameters. The callers choose the map keys, and this interface does not fix them.
 */
package com.mivitra.taxi.client.core.network;

import com.mivitra.taxi.client.core.model.book.FlatRateResponse;
import com.mivitra.taxi.client.core.model.response.AppResponse;
import com.mivitra.taxi.client.core.model.response.CardResponse;
import com.mivitra.taxi.client.core.model.response.FleetResponse;
import com.mivitra.taxi.client.core.model.response.TravelerInfoResponse;
import com.mivitra.taxi.client.core.model.response.UserResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's REST calls. */
public interface QUpWebServiceApi {
    /**
     * Posts the caller's map and parses the reply as a FleetResponse.
     */
    @POST("api/checkFleetCode")
    Observable<FleetResponse> checkFleetCode(@Body HashMap<String, Object> params);

    /** Asks the server to send a verification code to the phone. */
    @POST("api/sendVerifyCode")
    Observable<AppResponse> sendVerifyCode(@Body HashMap<String, Object> params);

    /**
     * This is the only call here whose reply is a UserResponse; the body map comes from the caller
     * as it is.
     */
    @POST("api/verifyCode")
    Observable<UserResponse> verifyCode(@Body HashMap<String, Object> params);

    /** Points are "lat,lng". */
    @GET("api/flatRate")
    Observable<FlatRateResponse> flatRate(@Query("origin") String origin, @Query("destination") String destination);

    /** type: "package" or "travelType". */
    @GET("api/travelerInfo")
    Observable<TravelerInfoResponse> travelerInfo(@Query("type") String type);

    /** Adds a card to the billing service: userId, cardNumber, expiredDate, crossToken (the token kind). */
    @POST("api/addCard")
    Observable<CardResponse> addCard(@Body Map<String, Object> card);
}
