/*
 * Shows one booking, read from the local store by the id in the starting intent, and offers
 * actions on it. Each action goes out through send, which adds the booking id to the request and
 * hands it to the socket. The server's answer arrives as a BookResponse in onBookChanged, which
 * replaces, saves and redraws the booking. show() decides which lines and buttons appear, and it
 * runs again after every accepted answer.
 */
package com.mivitra.taxi.client.feature.mybook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitra.mapprovider.model.BookingLocation;
import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgActivity;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.book.Book;
import com.mivitra.taxi.client.core.model.response.BookResponse;
import com.mivitra.taxi.client.core.util.DateUtils;
import com.mivitra.taxi.client.core.util.Messages;
import com.mivitra.taxi.client.core.util.ServiceUtils;
import com.mivitra.taxi.client.feature.location.SearchLocationActivity;
import com.squareup.otto.Subscribe;

import java.util.Arrays;

/**
 * One stored booking (extra "book" = bookId) and what can be done with it. Changes go to the
 * server; its reply (the booking as it is now) is stored, shown and returned to My bookings.
 */
public class MyBookDetailActivity extends PsgActivity {
    LinearLayout mContentButton;
    LinearLayout mScrollView;
    LinearLayout mContentInfo;
    Button mBtnMessage;
    Button mBtnCall;
    Button mBtnCancel;
    Button btnLinkTrack;
    TextView tvDestination;
    ImageButton tvEditToBook;
    TextView tvDiscount;

    private Book book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store must hold this id, because the title and show() read from the booking right
        // after.
        book = SqlPersistentStore.getInstance(this).getBook(getIntent().getStringExtra(MyBookFragment.BOOK));
        setTitle(getString(R.string.bookId) + " " + book.getBookId());
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mybook_detail_activity;
    }

    private void show() {
        // The pickup format gets three values: the place, the formatted pickup time and the
        // status. When the place is missing, the view's hint shows instead.
        show(R.id.tvPickup, R.string.mybook_pickup, book.getPickup(), DateUtils.formatDate(book.getPickupTime(), this),
                book.getStatus());
        show(R.id.tvDestination, R.string.mybook_to, book.getDestination());
        // Without a driver first name this line shows its hint, and the driver block below is
        // hidden even when a phone is known.
        show(R.id.tvDriver, R.string.mybook_driver, book.getDriverFirstName(), book.getDriverPhone());
        show(R.id.tvDiscount, R.string.mybook_promo, book.getPromoCode());
        show(R.id.tvEditNote, R.string.mybook_note, book.getNote());
        mContentInfo.setVisibility(book.getDriverFirstName() == null ? View.GONE : View.VISIBLE);
        // Only a current booking (pending or booked) can be tracked, reported or cancelled.
        boolean current = "pending".equals(book.getStatus()) || "booked".equals(book.getStatus());
        mContentButton.setVisibility(current ? View.VISIBLE : View.GONE);
    }

    /** Shows the values in the format, or the view's hint when the first one is missing. */
    private void show(int viewId, int format, Object... values) {
        // Only the first value is tested; the remaining values go into the format even when they
        // are null.
        this.<TextView>findById(viewId).setText(values[0] == null ? null : getString(format, values));
    }

    /** Sends the event with the booking's id and the given key, value pairs. */
    private void send(String event, Object... keyValues) {
        // The copy grows by two null slots, which are then filled: send("editBook", "note", "x")
        // gives ["note", "x", "bookId", id].
        Object[] data = Arrays.copyOf(keyValues, keyValues.length + 2);
        data[keyValues.length] = "bookId";
        data[keyValues.length + 1] = book.getBookId();
        callSocket(new RequestEvent(ServiceUtils.json(data), event));
    }

    @Subscribe
    public void onBookChanged(BookResponse response) {
        // Any code other than 200 leaves the shown booking as it was and only shows the server's
        // message.
        if (response.getReturnCode() != 200) {
            Messages.showToast(this, response.getMessage(), false);
            return;
        }
        book = response.getBook();
        SqlPersistentStore.getInstance(this).saveBook(book);
        show();
        Messages.showToast(this, R.string.mybook_done, false);
        // The result is set on every accepted answer, so the caller gets the id of the last
        // changed booking when this screen closes.
        setResult(RESULT_OK, new Intent().putExtra(MyBookFragment.BOOK, book.getBookId()));
    }

    void onMessageClick() {
        // Started for a result, so that the chat's back returns here.
        startActivityForResult(new Intent(this, MessagesActivity.class).putExtra(MyBookFragment.BOOK, book.getBookId()), 0);
    }

    void onCallClick() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + book.getDriverPhone())));
    }

    void onCancelClick() {
        // Only the yes choice sends cancelBook, and the server's answer then comes to
        // onBookChanged.
        Messages.showMessageConfirm(this, R.string.mybook_cancel_confirm, R.string.no, R.string.yes, () -> send("cancelBook"));
    }

    void onLinkTrackClick() {
        // Hands the tracking link, as plain text, to an app that accepts ACTION_SEND.
        startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, book.getTrackUrl()));
    }

    void onEditDestinationClick() {
        // Request code 1 is the only code onActivityResult acts on; the chat's code 0 is ignored
        // there.
        startActivityForResult(new Intent(this, SearchLocationActivity.class)
                .putExtra("searchType", SearchLocationActivity.SearchType.to), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search ends with another result code, so nothing is sent.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            send("editBook", "destination", ServiceUtils.getJSONLocation((BookingLocation) data.getSerializableExtra("location")));
        }
    }

    void onWrongPsgClick() {
        send("wrongPassenger");
    }

    void onEditNoteClick() {
        EditText note = new EditText(this);
        note.setText(book.getNote());
        // The note is sent exactly as typed, without trimming; the cancel button sends nothing.
        Messages.showMessageConfirm(this, note, R.string.cancel, R.string.send,
                () -> send("editBook", "note", note.getText().toString()));
    }
}
