package com.mivitra.taxi.client.core.network;

import com.mivitra.taxi.client.core.model.response.AppResponse;
import com.mivitra.taxi.client.core.model.response.FleetResponse;
import com.mivitra.taxi.client.core.model.response.UserResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The server's REST calls. */
public interface QUpWebServiceApi {
    @POST("api/checkFleetCode")
    Observable<FleetResponse> checkFleetCode(@Body HashMap<String, Object> params);

    /** Asks the server to send a verification code to the phone. */
    @POST("api/sendVerifyCode")
    Observable<AppResponse> sendVerifyCode(@Body HashMap<String, Object> params);

    @POST("api/verifyCode")
    Observable<UserResponse> verifyCode(@Body HashMap<String, Object> params);
}
