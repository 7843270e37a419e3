/*
 * Runs a one-page pager whose SearchLocationFragment shows results, and onSearchChange drives the
 * queries. A chosen suggestion is resolved to its details. onLocation then either returns the
 * place or, in edit mode, sends editProfileAddressPax through the socket. In that case it keeps
 * the place in pending until onEditAddress arrives from the bus. The fragment's currentView,
 * isHomeClick, isRemove and views are read and reset here, so this activity and the fragment share
 * that state.
 */
package com.mivitra.taxi.client.feature.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.mivitra.mapprovider.MapProviderApi;
import com.mivitra.mapprovider.model.BookingLocation;
import com.mivitra.mapprovider.model.PlaceAutocomplete;
import com.mivitra.mapprovider.model.PlaceDetailResponse;
import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgActivity;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.response.AppResponse;
import com.mivitra.taxi.client.core.model.response.EditAddressResponse;
import com.mivitra.taxi.client.core.util.Messages;
import com.mivitra.taxi.client.core.util.Observables;
import com.mivitra.taxi.client.core.util.ServiceUtils;
import com.mivitra.taxi.library.network.QUpRestAdapter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a place (fleet places first, else the map provider's), lists the recent and saved ones and
 * returns the chosen one as extra "location". Types home and frequent, and the fragment's edit mode,
 * save the chosen place as that saved place instead.
 */
public class SearchLocationActivity extends PsgActivity {
    /**
     * The ordinals index R.array.search_titles, so the enum order must match that array.
     */
    public enum SearchType { to, from, home, frequent }

    /**
     * These views are not assigned in this class, yet onCreate uses the pager and tab strip, so
     * they must be set by then.
     */
    ViewPager mViewPager;
    TabLayout mPagerTabStrip;
    EditText edtSearch;
    ImageView mIClearSearch;

    /**
     * Comes from the required searchType extra; getPageTitle calls ordinal() on it.
     */
    private SearchType searchType;
    /**
     * Set when the pager instantiates the page; every handler below assumes it is no longer null.
     */
    private SearchLocationFragment fragment;
    private MapProviderApi api;
    private SqlPersistentStore store;
    /** The place sent to be saved, until the reply. */
    private BookingLocation pending;

    @Override
    protected int getLayoutId() {
        return R.layout.search_location_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map provider client serves fleet places, autocomplete and place details.
        api = QUpRestAdapter.createApi(this, MapProviderApi.class);
        store = SqlPersistentStore.getInstance(this);
        searchType = (SearchType) getIntent().getSerializableExtra("searchType");
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // Each page receives the search type as its searchType argument.
                bundle.putSerializable("searchType", searchType);
                Fragment page = new SearchLocationFragment();
                page.setArguments(bundle);
                return page;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // This also catches a page the fragment manager restores without calling getItem,
                // so fragment always points at the live page.
                return fragment = (SearchLocationFragment) super.instantiateItem(container, position);
            }

            @Override
            public int getCount() {
                // There is a single page, and the tab strip only shows its title.
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // For example, home has ordinal 2 and so shows the third title.
                return getResources().getStringArray(R.array.search_titles)[searchType.ordinal()];
            }
        });
        mPagerTabStrip.setupWithViewPager(mViewPager);
    }

    /** Shows the answer only while the text is still the one it was asked for. */
    void onSearchChange(CharSequence text) {
        // The key is fixed per call so a late answer can be compared with the text in the box at
        // that time.
        final String key = text.toString();
        // Empty text shows the history instead of querying.
        if (key.isEmpty()) {
            showHistory();
            return;
        }
        // Fleet places come first. Autocomplete runs only when that list is empty, and errors from
        // either call go to AppResponse.error.
        api.place3rd(key).compose(Observables.apply()).subscribe(places3rd -> {
            // Drops stale answers. If the user types "ai" and then "air", the late answer for "ai"
            // is ignored.
            if (!isCurrent(key)) return;
            if (!places3rd.isEmpty()) {
                fragment.updateViewPlace3rd(places3rd, key);
                return;
            }
            api.autocomplete(key).compose(Observables.apply()).subscribe(places -> {
                if (isCurrent(key)) fragment.updateViewPlace(places, key);
            }, AppResponse::error);
        }, AppResponse::error);
    }

    private boolean isCurrent(String key) {
        // The match is exact, including case and spaces.
        return key.equals(edtSearch.getText().toString());
    }

    void onClearSearch() {
        edtSearch.setText("");
    }

    /** The recent places, or, while a saved place is edited, that one alone. */
    private void showHistory() {
        // Outside edit mode the fragment shows its own list of recent places.
        if (!isEditing()) {
            fragment.setAdapterHistory();
            return;
        }
        List<BookingLocation> saved = new ArrayList<>();
        // In edit mode it lists the one stored place being edited, or an empty list when none is
        // stored.
        BookingLocation location = isHome() ? store.getHome() : store.getFrequent();
        if (location != null) saved.add(location);
        fragment.updateViewHistory(saved, null);
    }

    private boolean isSavedType() {
        return searchType == SearchType.home || searchType == SearchType.frequent;
    }

    private boolean isEditing() {
        // Edit mode applies when the screen was opened for a saved type or the fragment left its
        // default view. The second case lets a to/from search edit home or frequent.
        return isSavedType() || fragment.currentView != SearchLocationFragment.VIEW_DEFAULT;
    }

    /** As the fragment decides which saved place it removes. */
    private boolean isHome() {
        // For type frequent, this is true only if isHomeClick is set. For to/from, it follows the
        // saved place the fragment opened.
        return searchType == SearchType.home || fragment.isHomeClick;
    }

    @Subscribe
    public void onPlace(PlaceAutocomplete place) {
        // A suggestion carries only a place id. The details supply the full location and come back
        // through onPlaceDetail.
        api.details(place.getPlaceId()).compose(Observables.apply()).subscribe(this::onPlaceDetail, AppResponse::error);
    }

    @Subscribe
    public void onPlaceDetail(PlaceDetailResponse detail) {
        onLocation(detail.getSearchDetail());
    }

    @Subscribe
    public void onLocation(BookingLocation location) {
        // When not editing, the place is recorded as recent and returned.
        if (!isEditing()) {
            choose(location);
            return;
        }
        // Kept until onEditAddress; a second choice before the reply overwrites it.
        pending = location;
        Messages.showProgress(this);
        // geo[0] is sent as lat and geo[1] as lng.
        double[] geo = location.getGeo();
        // Type 0 is home and 1 is frequent. state is sent empty and isRemove false, because this
        // path only sets a place.
        callSocket(new RequestEvent(ServiceUtils.getJSONUpdateHomeAddress(isHome() ? 0 : 1, location.getAddress(),
                location.getZipCode(), "", location.getCity(), false, geo[0], geo[1]), "editProfileAddressPax"));
    }

    private void choose(BookingLocation location) {
        // Recorded among the recent places before the result is set and the screen closes.
        store.addRecentLocation(location);
        setResult(RESULT_OK, new Intent().putExtra("location", location));
        finish();
    }

    /**
     * Keeps what the server saved or removed. A place saved for type home or frequent is returned;
     * one saved from a to/from search ends the edit mode.
     */
    @Subscribe
    public void onEditAddress(EditAddressResponse response) {
        // The progress dialog started in onLocation closes on every reply, success or not.
        Messages.closeMessage();
        // Any return code other than 200 leaves the store, the fragment and pending unchanged.
        if (response.getReturnCode() != 200) return;
        // If the fragment asked for a removal, null is stored, which clears the saved place;
        // otherwise the pending place is stored.
        BookingLocation saved = fragment.isRemove ? null : pending;
        String address = saved == null ? null : saved.getAddress();
        // This repeats the request's home/frequent choice, as long as isHomeClick has not changed
        // since.
        if (isHome()) {
            store.setHome(saved);
            fragment.setHomeAddress(address);
        } else {
            store.setFrequent(saved);
            fragment.setFrequentAddress(address);
        }
        // The removal flag is reset so the next reply saves instead of removing.
        fragment.isRemove = false;
        fragment.btnRemoveAddress.setVisibility(View.GONE);
        // After a removal the edit list is rebuilt, now empty.
        if (saved == null) {
            showHistory();
        } else if (isSavedType()) {
            choose(saved);
        } else {
            // From a to/from search, the screen returns to the normal search view with an empty
            // query.
            fragment.currentView = SearchLocationFragment.VIEW_DEFAULT;
            fragment.llHomeAddress.setVisibility(View.VISIBLE);
            fragment.tvHistory.setVisibility(View.VISIBLE);
            edtSearch.setHint(R.string.hint_search);
            onClearSearch();
        }
    }
}
