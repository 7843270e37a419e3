/*
 * Shows one paged list of bookings; the int argument passed to isFirstPage decides which list is
 * read. Only the fragment whose position equals selectPosition loads when its view is created.
 * loadBooks reads a page at offset from SqlPersistentStore and falls back to a "gListBooking"
 * request when the store returns null. Pages enter the list through onBooksLoaded and appendBooks.
 * Scrolling to the end after a full page advances offset and loads more, and a swipe refresh
 * resets offset to zero and asks the server again.
 */
package com.mivitra.taxi.client.feature.mybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgFragment;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.book.Book;
import com.mivitra.taxi.client.core.model.response.ErrorNetwork;
import com.mivitra.taxi.client.core.util.ServiceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyBookFragment extends PsgFragment implements AbsListView.OnScrollListener {
    public static final String BOOK = "book";
    public static final String FROM = "from";

    MyBookAdapter adapter;

    @BindView(R.id.swipe_refresh_list)
    SwipeRefreshLayout swipe_refresh_list;

    @BindView(R.id.tvEmpty)
    View tvEmpty;

    @BindView(R.id.lvMyBook)
    ListView mListViewBook;

    /**
     * offset moves in steps of pageSize and always names the start of the page being loaded.
     */
    private final int pageSize = 20;
    private final Object lock = new Object();

    /**
     * Mirrors what the adapter holds; onScroll compares its size with offset to tell whether the
     * last page was full.
     */
    List<Book> books = new ArrayList<>();
    int offset = 0;
    /**
     * Blocks a second page load while one is pending. onScroll sets it; appendBooks or
     * onErrorNetwork clears it.
     */
    private boolean loading;
    int position;

    public static MyBookFragment newInstance(int position, int selectPosition) {
        MyBookFragment fragment = new MyBookFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("selectPosition", selectPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mybook_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        int selectPosition = bundle.getInt("selectPosition");
        // Fragments that are not selected start empty.
        if (selectPosition == position) {
            loadBooks(position);
        }

        swipe_refresh_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    adapter.clear();
                }
                if (books != null)
                    books.clear();
                swipe_refresh_list.setColorSchemeResources(R.color.red, R.color.green, R.color.yellow);
                offset = 0;
                // A refresh skips the store and goes straight to the network for the first page.
                requestBooks(pageSize, offset, isFirstPage(position));
            }
        });
        afterViewCreated();
    }

    @Subscribe
    public void onErrorNetwork(ErrorNetwork error) {
        swipe_refresh_list.setRefreshing(false);
        // Clearing the flag, and taking back the offset of a page that was loading, lets the next
        // scroll to the bottom try again after a network error.
        if (loading) {
            offset -= pageSize;
        }
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // More is loaded only at the last row and when the list holds exactly offset + 20 books.
        // For example, with 20 books at offset 0, reaching the end sets offset to 20 and loads
        // again. If that page brings 15, the size is 35, not 40, so loading stops.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !loading &&
                books.size() == (offset + pageSize)) {
            offset += pageSize;
            loading = true;
            loadBooks(position);
        }
    }

    private void initListView() {
        adapter = new MyBookAdapter(getActivity());
        mListViewBook.setOnScrollListener(this);
        mListViewBook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openBookDetail(position);
            }
        });
        mListViewBook.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the fragment's monitor and lock while appending, so this and updateBook never change
     * the adapter at the same time.
     */
    synchronized void onBooksLoaded(List<Book> result) {
        swipe_refresh_list.setRefreshing(false);
        synchronized (lock) {
            appendBooks(result);
        }
    }

    synchronized void updateBook(Book book) {
        synchronized (lock) {
            adapter.updateBook(book);
            adapter.notifyDataSetChanged();
        }
    }

    void reload() {
        // Acts only when nothing has been loaded yet; a list that already has books is left
        // unchanged.
        if (books.isEmpty()) {
            books.clear();
            adapter.clear();
            adapter.notifyDataSetChanged();
            loadBooks(position);
        }
    }

    private void appendBooks(List<Book> booksNew) {
        // The first batch replaces the list with a copy and sets the adapter again. Later batches
        // are added to both the list and the adapter.
        if (books.isEmpty()) {
            books = new ArrayList<>(booksNew);
            adapter.addAll(books);
            mListViewBook.setAdapter(adapter);
        } else {
            books.addAll(booksNew);
            adapter.addAll(booksNew);
        }
        adapter.notifyDataSetChanged();
        // The empty view shows only when no books have arrived, including when the first batch was
        // an empty list.
        tvEmpty.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
        loading = false;
    }

    private void openBookDetail(int position) {
        Book book = adapter.getItem(position);
        if (book != null) {
            Activity activity = getActivity();
            Intent intent = new Intent(activity, MyBookDetailActivity.class);
            intent.putExtra(BOOK, book.getBookId());
            // Started through the host activity, so the result for request code 102 goes to the
            // activity's onActivityResult, not to this fragment.
            activity.startActivityForResult(intent, 102);
        }
    }

    private void loadBooks(int type) {
        List<Book> books = SqlPersistentStore.getInstance(getActivity()).
                getListBooking(offset, pageSize, isFirstPage(type));
        // Only null triggers the network request; an empty list from the store is treated as a
        // loaded page.
        if (books != null) {
            onBooksLoaded(books);
        } else {
            requestBooks(pageSize, offset, isFirstPage(type));
        }
    }

    private void requestBooks(int limit, int skip, boolean isFirstPage) {
        try {
            JSONObject data = ServiceUtils.getJSONGetListBook(limit, skip, isFirstPage);
            sendRequest(new RequestEvent(data, "gListBooking"));
        }catch (NullPointerException e){

        }

    }

    /**
     * Position 1 maps to true; every other position maps to false for the store query and the
     * request.
     */
    final boolean isFirstPage(int position) {
        return position == 1;
    }

}
