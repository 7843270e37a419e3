/*
 * Lists BookingLocation items in Android's one-line row, each row showing the item's toString
 * text.
 */
package com.mivitra.taxi.client.feature.location;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mivitra.mapprovider.model.BookingLocation;

public class HomeFrequentAdapter extends ArrayAdapter<BookingLocation> {
    public HomeFrequentAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
