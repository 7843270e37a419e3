/*
 * Shows location choices on the search screen: recent history, the saved home and frequent
 * addresses, and autocomplete results from two sources, all in one ListView. onViewCreated reads
 * the searchType argument and the stored home and frequent entries, and then picks history,
 * home-only or frequent-only mode. The adapter currently set on the list decides which event
 * onItemClick posts on the bus, so each update method that swaps the adapter also changes what a
 * tap sends. The edit icons, and taps on an empty address, switch into add-address mode by setting
 * currentView and isHomeClick and by changing the hint of the activity's search box. The remove
 * button chooses home or frequent from searchType or isHomeClick and then sends an address-update
 * request.
 */
package com.mivitra.taxi.client.feature.location;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mivitra.mapprovider.model.BookingLocation;
import com.mivitra.mapprovider.model.Place3rdLocation;
import com.mivitra.mapprovider.model.PlaceAutocomplete;
import com.mivitra.mapprovider.model.PlaceDetailResponse;
import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgFragment;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.util.Messages;
import com.mivitra.taxi.client.core.util.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchLocationFragment extends PsgFragment {
    @BindView(R.id.lvLocation)
    ListView mListViewLocation;
    @BindView(R.id.llHomeAddress)
    LinearLayout llHomeAddress;
    @BindView(R.id.tvHistory)
    TextView tvHistory;
    @BindView(R.id.btn_remove_address)
    Button btnRemoveAddress;
    @BindView(R.id.tvAddressFrequentSaved)
    TextView tvAddressFrequentSaved;
    @BindView(R.id.tvAddressHomeSaved)
    TextView tvAddressHomeSaved;
    @BindView(R.id.imvHomeSaved)
    ImageView imvHomeSaved;
    @BindView(R.id.imvFrequentSaved)
    ImageView imvFrequentSaved;

    /**
     * Read from the "searchType" argument. The to and from values show history, while home and
     * frequent show only that one saved entry.
     */
    SearchLocationActivity.SearchType searchType;
    /**
     * Loaded from the store on the first setAdapterHistory call, then reused by later calls even
     * if the store changes.
     */
    private List<BookingLocation> recentLocations;

    /**
     * Overwritten by each update method; updateViewHistory callers in this class pass null.
     */
    public String keySearch;
    /**
     * Values for currentView, which the edit-mode methods set.
     */
    static final int VIEW_DEFAULT = 0;
    static final int VIEW_HOME = 1;
    static final int VIEW_FREQUENT = 2;

    public int currentView = VIEW_DEFAULT;

    /**
     * Snapshots of the stored entries; each is null when nothing is saved. showHomeOnly and
     * showFrequentOnly read these fields, not the store.
     */
    BookingLocation homeLocation;
    BookingLocation frequentLocation;

    /**
     * True after home edit mode starts and false after frequent edit mode starts; btnRemoveAddress
     * reads it when searchType is not home.
     */
    public boolean isHomeClick;
    /**
     * Set to true just before the remove request is sent and never reset in this class.
     */
    public boolean isRemove = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.search_location_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments bundle must be set; if it is missing, this line throws.
        searchType = (SearchLocationActivity.SearchType) bundle.getSerializable("searchType");

        // Only the to and from modes load history, and the home and frequent modes fill the list
        // further down.
        if (searchType == SearchLocationActivity.SearchType.to || searchType == SearchLocationActivity.SearchType.from)
            setAdapterHistory();

        FragmentActivity context = getActivity();

        // Both saved entries are read here. The address clicks re-read the store, and the edit
        // icons read it again into these fields.
        homeLocation = SqlPersistentStore.getInstance(context).getHome();
        frequentLocation = SqlPersistentStore.getInstance(context).getFrequent();

        // When there is no saved home, only the edit icon is hidden and the text keeps its layout
        // value.
        if (homeLocation != null){
            tvAddressHomeSaved.setText(homeLocation.getAddress());
            imvHomeSaved.setVisibility(View.VISIBLE);
        }else {
            imvHomeSaved.setVisibility(View.GONE);
        }

        if (frequentLocation != null){
            tvAddressFrequentSaved.setText(frequentLocation.getAddress());
            imvFrequentSaved.setVisibility(View.VISIBLE);
        }else {
            imvFrequentSaved.setVisibility(View.GONE);
        }

        // This must run after the fields above are read, because showHomeOnly and showFrequentOnly
        // use them.
        if (searchType == SearchLocationActivity.SearchType.home){
            showHomeOnly();
        }else if (searchType == SearchLocationActivity.SearchType.frequent){
            showFrequentOnly();
        }
    }

    /**
     * A null address clears the text as well as hiding the icon. The empty text matters, because
     * onAddressHomeClick treats empty text as "nothing saved" and enters add mode.
     */
    void setHomeAddress (String address){
        if (address == null) {
            tvAddressHomeSaved.setText("");
            imvHomeSaved.setVisibility(View.GONE);
        }
        else {
            tvAddressHomeSaved.setText(address);
            imvHomeSaved.setVisibility(View.VISIBLE);
        }
    }

    void setFrequentAddress (String address){
        if (address == null) {
            tvAddressFrequentSaved.setText("");
            imvFrequentSaved.setVisibility(View.GONE);
        }
        else {
            tvAddressFrequentSaved.setText(address);
            imvFrequentSaved.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Non-empty history fills a HomeFrequentAdapter. Otherwise an empty HomeFrequentAdapter still
     * replaces any earlier adapter, so old result rows disappear.
     */
    public void setAdapterHistory() {
        FragmentActivity context = getActivity();
        if (recentLocations == null)
            recentLocations = SqlPersistentStore.getInstance(context).getRecentLocation();
        if (recentLocations != null && !recentLocations.isEmpty())
            updateViewHistory(recentLocations, null);
        else {
            HomeFrequentAdapter homeFrequentAdapter = new HomeFrequentAdapter(context);
            mListViewLocation.setAdapter(homeFrequentAdapter);
            homeFrequentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With a saved entry, the list holds just that entry and the remove button appears. Without
     * one, the list keeps its previous adapter, and the header and history label are hidden in
     * both cases.
     */
    private void showFrequentOnly(){
        if (frequentLocation != null) {
            btnRemoveAddress.setVisibility(View.VISIBLE);
            List<BookingLocation> bookingLocations = new ArrayList<>();
            bookingLocations.add(frequentLocation);
            updateViewHistory(bookingLocations, null);
        }
        llHomeAddress.setVisibility(View.GONE);
        tvHistory.setVisibility(View.GONE);
    }

    private void showHomeOnly(){
        if (homeLocation != null) {
            List<BookingLocation> bookingLocations = new ArrayList<>();
            bookingLocations.add(homeLocation);
            updateViewHistory(bookingLocations, null);
            btnRemoveAddress.setVisibility(View.VISIBLE);
        }
        llHomeAddress.setVisibility(View.GONE);
        tvHistory.setVisibility(View.GONE);
    }

    /**
     * Edit mode starts first, then the store is read again so that the list shows the current
     * saved home and not the snapshot from onViewCreated.
     */
    @OnClick(R.id.imvHomeSaved)
    void onEditHomeAddress (){
        startEditHomeAddress();
        homeLocation = SqlPersistentStore.getInstance(getActivity()).getHome();
        showHomeOnly();
    }

    @OnClick(R.id.imvFrequentSaved)
    void onEditFrequentAddress (){
        startEditFrequentAddress();
        frequentLocation = SqlPersistentStore.getInstance(getActivity()).getFrequent();
        showFrequentOnly();
    }

    /**
     * The cast requires the host to be SearchLocationActivity. isHomeClick = true makes the remove
     * button target home.
     */
    private void startEditHomeAddress (){
        currentView = VIEW_HOME;
        isHomeClick = true;
        ((SearchLocationActivity)getActivity()).edtSearch.setHint(getString(R.string.hint_add_address));
    }

    private void startEditFrequentAddress (){
        currentView = VIEW_FREQUENT;
        isHomeClick = false;
        ((SearchLocationActivity)getActivity()).edtSearch.setHint(getString(R.string.hint_add_address));
    }

    /**
     * Non-empty text posts the home entry read fresh from the store. Empty text hides the header,
     * empties the list and enters home add mode. Any exception is printed and swallowed, so a
     * failed tap does nothing visible.
     */
    @OnClick(R.id.tvAddressHomeSaved)
    void onAddressHomeClick() {
        try {
            if (!TextUtils.isEmpty(tvAddressHomeSaved.getText())) {
                BookingLocation bookingLocation = SqlPersistentStore.getInstance(getActivity()).getHome();
                bus.post(bookingLocation);
            }else {
                llHomeAddress.setVisibility(View.GONE);
                tvHistory.setVisibility(View.GONE);
                HomeFrequentAdapter homeFrequentAdapter = new HomeFrequentAdapter(getActivity());
                mListViewLocation.setAdapter(homeFrequentAdapter);
                homeFrequentAdapter.notifyDataSetChanged();
                startEditHomeAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvAddressFrequentSaved)
    void onAddressFrequentClick() {
        try {
            if (!TextUtils.isEmpty(tvAddressFrequentSaved.getText())) {
                // The frequent entry is read again from the store here, not taken from the
                // frequentLocation field.
                BookingLocation bookingLocation = SqlPersistentStore.getInstance(getActivity()).getFrequent();
                bus.post(bookingLocation);
            }else {
                llHomeAddress.setVisibility(View.GONE);
                tvHistory.setVisibility(View.GONE);
                HomeFrequentAdapter homeFrequentAdapter = new HomeFrequentAdapter(getActivity());
                mListViewLocation.setAdapter(homeFrequentAdapter);
                homeFrequentAdapter.notifyDataSetChanged();
                startEditFrequentAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with searchType from and isHomeClick false, the frequent entry is sent with type 1,
     * while home uses type 0. The saved entry is read fresh from the store and must exist, and geo
     * index 0 and index 1 are passed in that order. The progress indicator is shown before the
     * request and is not hidden here.
     */
    @OnClick(R.id.btn_remove_address)
    void btnRemoveAddress (){
        FragmentActivity context = getActivity();
        Messages.showProgress(context);
        JSONObject jsonObject;
        if (searchType == SearchLocationActivity.SearchType.home || isHomeClick) {
            BookingLocation savedHome = SqlPersistentStore.getInstance(context).getHome();
            jsonObject = ServiceUtils.getJSONUpdateHomeAddress(0, savedHome.getAddress(), savedHome.getZipCode(), "", savedHome.getCity(), true, savedHome.getGeo()[0], savedHome.getGeo()[1]);
        }else {
            BookingLocation savedFrequent = SqlPersistentStore.getInstance(context).getFrequent();
            jsonObject = ServiceUtils.getJSONUpdateHomeAddress(1, savedFrequent.getAddress(), savedFrequent.getZipCode(), "", savedFrequent.getCity(), true, savedFrequent.getGeo()[0], savedFrequent.getGeo()[1]);
        }
        isRemove = true;
        // The request is sent with the action name "editProfileAddressPax".
        sendRequest(new RequestEvent(jsonObject, "editProfileAddressPax"));
    }

    /**
     * History, home and frequent rows post the BookingLocation itself. Rows from the second source
     * post a PlaceDetailResponse that wraps the location, and autocomplete rows post the
     * PlaceAutocomplete. For any other adapter type, nothing is posted.
     */
    @OnItemClick(R.id.lvLocation)
    public void onItemClick(int position) {
        Adapter adapter = mListViewLocation.getAdapter();
        if (adapter instanceof HomeFrequentAdapter) {
            BookingLocation location = (BookingLocation) adapter.getItem(position);
            bus.post(location);
        } else if (adapter instanceof Place3rdAdapter) {
            Place3rdLocation place3rdLocation = (Place3rdLocation) adapter.getItem(position);
            BookingLocation location = place3rdLocation.getLocation();
            // The location is marked with source "3rd" before it is wrapped, so that receivers of
            // the PlaceDetailResponse can tell where it came from.
            location.setFrom("3rd");
            PlaceDetailResponse detailResponse = new PlaceDetailResponse();
            detailResponse.setSearchDetail(location);
            bus.post(detailResponse);
        } else if (adapter instanceof PlaceAdapter) {
            PlaceAutocomplete placeAutocomplete = (PlaceAutocomplete) adapter.getItem(position);
            bus.post(placeAutocomplete);
        }
    }

    /**
     * A new adapter replaces the list on each call, so a tap is then routed through the
     * PlaceAdapter branch, and the header shows the gg_location text.
     */
    public void updateViewPlace(List<PlaceAutocomplete> lstLocationGG, String keySearch) {
        this.keySearch = keySearch;
        FragmentActivity context = getActivity();
        PlaceAdapter placeAdapter = new PlaceAdapter(context);
        placeAdapter.addAll(lstLocationGG);
        mListViewLocation.setAdapter(placeAdapter);
        placeAdapter.notifyDataSetChanged();
        tvHistory.setText(R.string.gg_location);
    }

    public void updateViewPlace3rd(List<Place3rdLocation> lstLocation3rd, String keySearch) {
        this.keySearch = keySearch;
        FragmentActivity context = getActivity();
        Place3rdAdapter place3rdAdapter = new Place3rdAdapter(context);
        place3rdAdapter.addAll(lstLocation3rd);
        mListViewLocation.setAdapter(place3rdAdapter);
        place3rdAdapter.notifyDataSetChanged();
        tvHistory.setText(R.string.third_party_location);
    }

    /**
     * Unlike the two place methods, this one leaves the header text as it was.
     */
    public void updateViewHistory(List<BookingLocation> lstLocationHome, String keySearch) {
        this.keySearch = keySearch;
        FragmentActivity context = getActivity();
        HomeFrequentAdapter placeAdapter = new HomeFrequentAdapter(context);
        placeAdapter.addAll(lstLocationHome);
        mListViewLocation.setAdapter(placeAdapter);
        placeAdapter.notifyDataSetChanged();
    }


}
