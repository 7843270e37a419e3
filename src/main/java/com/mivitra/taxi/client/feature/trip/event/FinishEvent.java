/*
 * An immutable message that carries the booking id of a trip that has finished.
 */
package com.mivitra.taxi.client.feature.trip.event;

/** Posted when the trip of a booking has finished (its receipt is shown). */
public class FinishEvent {
    private final String bookId;

    public FinishEvent(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() { return bookId; }
}
