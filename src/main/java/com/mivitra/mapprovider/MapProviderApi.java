/*
 * Retrofit describes each server call here as a GET with query parameters, and each call returns
 * an RxJava Observable that emits the parsed reply. A place search runs either through
 * autocomplete, whose placeId then feeds details, or through place3rd, whose results already carry
 * a location. Distance and directions then take two points as origin and destination.
 */
package com.mivitra.mapprovider;

import com.mivitra.mapprovider.model.DirectionResponse;
import com.mivitra.mapprovider.model.DistanceMatrixResponse;
import com.mivitra.mapprovider.model.Place3rdLocation;
import com.mivitra.mapprovider.model.PlaceAutocomplete;
import com.mivitra.mapprovider.model.PlaceDetailResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** Place search, place details, distance and directions, over REST on the server setting; points are "lat,lng". */
public interface MapProviderApi {
    @GET("maps/autocomplete")
    Observable<List<PlaceAutocomplete>> autocomplete(@Query("input") String input);

    /**
     * Each result holds a whole BookingLocation, so choosing one needs no details call, unlike
     * autocomplete.
     */
    @GET("maps/place3rd")
    Observable<List<Place3rdLocation>> place3rd(@Query("input") String input);

    /**
     * placeId comes from a PlaceAutocomplete result, and the found place arrives in the reply's
     * searchDetail.
     */
    @GET("maps/details")
    Observable<PlaceDetailResponse> details(@Query("placeId") String placeId);

    @GET("maps/distance")
    Observable<DistanceMatrixResponse> distance(@Query("origin") String origin, @Query("destination") String destination);

    /**
     * Takes the same two points as distance, but the reply is the route's points rather than
     * totals.
     */
    @GET("maps/directions")
    Observable<DirectionResponse> directions(@Query("origin") String origin, @Query("destination") String destination);
}
