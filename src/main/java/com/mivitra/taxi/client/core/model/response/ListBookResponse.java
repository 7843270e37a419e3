/*
 * Page reply whose isFirstPage and skip are what SqlPersistentStore.addBooks takes to store the
 * books at positions skip onward.
 */
package com.mivitra.taxi.client.core.model.response;

import com.mivitra.taxi.client.core.model.book.Book;

import java.util.List;

/** The "gListBooking" reply: one page of the current (isFirstPage) or past bookings, from skip. */
public class ListBookResponse extends AppResponse {
    private boolean isFirstPage;
    private int skip;
    private List<Book> books;

    /**
     * True selects the current bookings and false the past ones.
     */
    public boolean isFirstPage() { return isFirstPage; }
    public int getSkip() { return skip; }
    public List<Book> getBooks() { return books; }
}
