/*
 * Lists Book items in two-line platform rows. The base ArrayAdapter inflates and recycles each
 * row, and getView then writes the pickup on the first line and the formatted pickup time with the
 * status on the second. updateBook swaps a changed booking in at its old place.
 */
package com.mivitra.taxi.client.feature.mybook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivitra.taxi.client.core.model.book.Book;
import com.mivitra.taxi.client.core.util.DateUtils;

/** Rows of bookings: the pickup, then the pickup time and the status. */
public class MyBookAdapter extends ArrayAdapter<Book> {
    public MyBookAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call inflates or reuses the row and puts the item's toString in text1, which
        // the next lines overwrite.
        View view = super.getView(position, convertView, parent);
        Book book = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(String.valueOf(book.getPickup()));
        ((TextView) view.findViewById(android.R.id.text2)).setText(
                DateUtils.formatDate(book.getPickupTime(), getContext()) + "  " + book.getStatus());
        return view;
    }

    /** Replaces the row of the same booking (Book.equals is by bookId), if there is one. */
    void updateBook(Book book) {
        int position = getPosition(book);
        if (position >= 0) {
            // Removing and then inserting at the found index keeps the row where it was, now
            // showing the new object's values.
            remove(book);
            insert(book, position);
        }
    }
}
