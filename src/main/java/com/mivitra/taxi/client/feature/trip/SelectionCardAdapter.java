package com.mivitra.taxi.client.feature.trip;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mivitra.taxi.client.core.model.user.CreditCard;

public class SelectionCardAdapter extends ArrayAdapter<CreditCard> {
    private int selectedIndex;

    public SelectionCardAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_single_choice);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public CreditCard getItem() {
        return getCount() == 0 ? null : getItem(selectedIndex);
    }
}
