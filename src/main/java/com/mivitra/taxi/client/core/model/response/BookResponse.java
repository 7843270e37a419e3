/*
 * Reply about one booking that adds the booking's current state to the code and message.
 */
package com.mivitra.taxi.client.core.model.response;

import com.mivitra.taxi.client.core.model.book.Book;

/** The reply to a change of a booking (cancel, edit, wrong passenger): the booking as it is now. */
public class BookResponse extends AppResponse {
    private Book book;

    public Book getBook() { return book; }
}
