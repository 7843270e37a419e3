/*
 * Lists PlaceAutocomplete items in Android's one-line row, showing each item's toString text.
 */
package com.mivitra.taxi.client.feature.location;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mivitra.mapprovider.model.PlaceAutocomplete;

public class PlaceAdapter extends ArrayAdapter<PlaceAutocomplete> {
    public PlaceAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
