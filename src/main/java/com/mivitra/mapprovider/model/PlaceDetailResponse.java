/*
 * Reply to a details call that wraps the found place as a BookingLocation, which the setter lets a
 * caller replace.
 */
package com.mivitra.mapprovider.model;

public class PlaceDetailResponse {
    private BookingLocation searchDetail;

    public BookingLocation getSearchDetail() { return searchDetail; }
    public void setSearchDetail(BookingLocation searchDetail) { this.searchDetail = searchDetail; }
}
