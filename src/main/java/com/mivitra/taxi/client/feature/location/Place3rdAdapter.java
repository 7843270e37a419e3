/*
 * Lists Place3rdLocation items in Android's one-line row, showing each item's toString text.
 */
package com.mivitra.taxi.client.feature.location;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mivitra.mapprovider.model.Place3rdLocation;

public class Place3rdAdapter extends ArrayAdapter<Place3rdLocation> {
    public Place3rdAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
