/*
 * An immutable message that names, by booking id, the booking whose request is to be dropped.
 */
package com.mivitra.taxi.client.feature.trip.event;

/** Posted when the booking screen must drop the request of a booking. */
public class ResetRequestEvent {
    private final String bookId;

    public ResetRequestEvent(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() { return bookId; }
}
