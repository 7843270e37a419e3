/*
 * Holds fleet codes for a list. The three-argument base constructor needs the resource to be a
 * lone TextView and fills it from each item's toString.
 */
package com.mivitra.taxi.client.feature.signin;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mivitra.taxi.client.core.model.AvisFleetCode;

import java.util.List;

/** The fleets of the picker; each row is the item layout's TextView with the fleet's name. */
public class FleetCodeAdapter extends ArrayAdapter<AvisFleetCode> {
    public FleetCodeAdapter(Context context, int resource, List<AvisFleetCode> fleets) {
        super(context, resource, fleets);
    }
}
