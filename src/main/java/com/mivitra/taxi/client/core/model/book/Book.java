/*
 * Booking model read from server replies and cached as JSON by SqlPersistentStore. All fields are
 * read-only here. Identity rests on bookId alone, so lists and sets treat two copies of one
 * booking as the same.
 */
package com.mivitra.taxi.client.core.model.book;

import com.mivitra.mapprovider.model.BookingLocation;

/** A booking as the server keeps it. Statuses: pending, booked, canceled, completed. */
public class Book {
    private String bookId;
    private String fleetId;
    private String status;
    /**
     * A string as received; nothing here parses it.
     */
    private String pickupTime;
    /**
     * Both ends are full BookingLocations with coordinates.
     */
    private BookingLocation pickup;
    private BookingLocation destination;
    private String driverFirstName;
    private String driverUserId;
    private String driverPhone;
    private String promoCode;
    private String note;
    private String trackUrl;

    public String getBookId() { return bookId; }
    public String getFleetId() { return fleetId; }
    public String getStatus() { return status; }
    public String getPickupTime() { return pickupTime; }
    public BookingLocation getPickup() { return pickup; }
    public BookingLocation getDestination() { return destination; }
    public String getDriverFirstName() { return driverFirstName; }
    public String getDriverUserId() { return driverUserId; }
    public String getDriverPhone() { return driverPhone; }
    public String getPromoCode() { return promoCode; }
    public String getNote() { return note; }
    public String getTrackUrl() { return trackUrl; }

    @Override
    public boolean equals(Object o) {
        // Equal only by a non-null bookId; a book with a null id equals nothing, not even itself.
        return o instanceof Book && bookId != null && bookId.equals(((Book) o).bookId);
    }

    @Override
    public int hashCode() { return bookId == null ? 0 : bookId.hashCode(); }
}
