/*
 * Hosts two MyBookFragment tabs in a pager and reloads a tab each time it is selected. Booking
 * pages arrive from the bus; they are stored first and then handed to the tab whose listing
 * matches. After the detail screen returns with a change, it rereads that booking from the store
 * and gives it to every tab.
 */
package com.mivitra.taxi.client.feature.mybook;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgActivity;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.book.Book;
import com.mivitra.taxi.client.core.model.response.ErrorNetwork;
import com.mivitra.taxi.client.core.model.response.ListBookResponse;
import com.squareup.otto.Subscribe;

/**
 * My bookings: a tab of past bookings (position 0) and one of current bookings (position 1, the
 * first-page listing, selected at start). It hands the server's pages and the detail screen's
 * changes to the tabs.
 */
public class MyBookActivity extends PsgActivity {
    /**
     * The index equals the tab position.
     */
    private static final int[] TITLES = {R.string.mybook_past, R.string.mybook_current};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.mybook_title);
        ViewPager pager = findById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Passes the tab position; the second argument is 1 for both tabs.
                return MyBookFragment.newInstance(position, 1);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        // Selected before the tab strip is linked, so the strip starts on the current tab.
        pager.setCurrentItem(1);
        this.<TabLayout>findById(R.id.pagerTabStrip).setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (MyBookFragment page : pages()) {
                    // A tab reloads every time it is selected, not only the first time.
                    if (page.position == position) page.reload();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mybook_activity;
    }

    /** The tabs, as the pager's adapter keeps them in the fragment manager. */
    private MyBookFragment[] pages() {
        // Every fragment in the manager is cast to MyBookFragment; any other fragment type there
        // would throw ArrayStoreException.
        return getSupportFragmentManager().getFragments().toArray(new MyBookFragment[0]);
    }

    /** Stores the page and shows it in the tab of its listing. */
    @Subscribe
    public void onListBooking(ListBookResponse response) {
        // A failed page is reported as a gListBooking network error, and nothing is stored.
        if (response.getReturnCode() != 200) {
            bus.post(new ErrorNetwork("gListBooking"));
            return;
        }
        // The page is stored with its first-page flag and skip offset before the tabs see it.
        SqlPersistentStore.getInstance(this).addBooks(response.getBooks(), response.isFirstPage(), response.getSkip());
        for (MyBookFragment page : pages()) {
            // Only tabs whose isFirstPage for their position equals the response's flag receive
            // the books.
            if (page.isFirstPage(page.position) == response.isFirstPage()) page.onBooksLoaded(response.getBooks());
        }
    }

    /** The detail screen changed the booking (result 102, started by MyBookFragment): shows it as stored. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 102 is handled. The booking is reread from the store by the
        // id in extra MyBookFragment.BOOK and handed to every tab.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            Book book = SqlPersistentStore.getInstance(this).getBook(data.getStringExtra(MyBookFragment.BOOK));
            for (MyBookFragment page : pages()) page.updateBook(book);
        }
    }
}
