/*
 * Lists credit cards as single-choice rows and tracks one selected position. setSelectedIndex
 * moves the check and redraws the rows. getView checks only the row at that position, and the
 * no-argument getItem returns the card there.
 */
package com.mivitra.taxi.client.feature.trip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.mivitra.taxi.client.core.model.user.CreditCard;

/** Rows of cards (their masked numbers), the selected one checked. */
public class SelectionCardAdapter extends ArrayAdapter<CreditCard> {
    /**
     * Starts at 0, so when there are cards the first one counts as selected until setSelectedIndex
     * is called.
     */
    private int selectedIndex;

    public SelectionCardAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_single_choice);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Redraws the rows so getView moves the check mark to the new position.
        notifyDataSetChanged();
    }

    /** The selected card, or null when there is none. */
    public CreditCard getItem() {
        return getCount() == 0 ? null : getItem(selectedIndex);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The single-choice layout's row is a CheckedTextView, so the cast holds, and ArrayAdapter
        // has already set the row's text from the card's toString.
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        row.setChecked(position == selectedIndex);
        return row;
    }
}
