package com.mivitra.taxi.client.feature.location;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;

import com.mivitra.taxi.client.core.app.PsgActivity;

public class SearchLocationActivity extends PsgActivity {
    public enum SearchType { to, from, home, frequent }

    ViewPager mViewPager;
    TabLayout mPagerTabStrip;
    EditText edtSearch;
    ImageView mIClearSearch;

    void onSearchChange(CharSequence text) {
    }

    void onClearSearch() {
    }
}
