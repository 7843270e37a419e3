/*
 * Builds a Retrofit client for an API interface, with Gson for the bodies and RxJava 2 types for
 * the calls. The base address is read again on every call.
 */
package com.mivitra.taxi.library.network;

import android.content.Context;

import com.mivitra.taxi.client.core.database.DeviceDB;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Makes REST clients on the server address that DeviceDB keeps. */
public final class QUpRestAdapter {
    private QUpRestAdapter() {
    }

    public static <T> T createApi(Context context, Class<T> api) {
        // Takes the first entry of DeviceDB's testing info as the address. Retrofit needs a base
        // URL that ends in a slash, and TestSupport stores the address without one, so the slash
        // is added here.
        return new Retrofit.Builder()
                .baseUrl(DeviceDB.getInstance(context).getTestingInfo()[0] + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
