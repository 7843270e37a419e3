/*
 * Main screen whose layout holds the booking view, with an options menu of one item that opens the
 * bookings list.
 */
package com.mivitra.taxi.client.core.app;

import android.view.Menu;
import android.view.MenuItem;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.feature.mybook.MyBookActivity;

/** The main screen: booking a car (NewBookFragment), with "My bookings" in the options menu. */
public class QUpMainActivity extends PsgActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added without an id as the only item, so the selection handler does not check which item
        // was chosen.
        menu.add(R.string.my_bookings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item opens MyBookActivity and is reported as handled.
        openActivity(MyBookActivity.class);
        return true;
    }
}
