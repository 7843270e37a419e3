/*
 * Shows the chat for one booking. onCreate loads the book and its stored messages from
 * SqlPersistentStore into a MessageAdapter and titles the screen with the driver's first name.
 * Outgoing text is added to the list, saved, and passed to callSocket as a "chat" RequestEvent.
 * Message events arrive through the Otto-subscribed updateMessage, which updates the status of a
 * sent message or appends an incoming one. loadMessages, onSaveInstanceState and both send paths
 * read the book's id, so they rely on onCreate having found the book.
 */
package com.mivitra.taxi.client.feature.mybook;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.PsgActivity;
import com.mivitra.taxi.client.core.app.QUpMainActivity;
import com.mivitra.taxi.client.core.app.event.RequestEvent;
import com.mivitra.taxi.client.core.database.SqlPersistentStore;
import com.mivitra.taxi.client.core.model.book.Book;
import com.mivitra.taxi.client.core.model.book.Message;
import com.mivitra.taxi.client.core.util.DateUtils;
import com.mivitra.taxi.client.core.util.ServiceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONObject;

public class MessagesActivity extends PsgActivity {

    @Inject
    ActionBar actionBar;
    @Inject
    NotificationManager notificationManager;

    /**
     * Looked up in onCreate; it stays null when the store has no matching booking, and the screen
     * then closes at once.
     */
    private Book book;

    /**
     * Created in loadMessages; updateMessage and onSendClick use it without a null check.
     */
    private MessageAdapter adapter;

    @BindView(R.id.lvMessage)
    ListView mListViewMessage;
    @BindView(R.id.edtContentMessage)
    EditText edtContentMessage;

    @BindView(R.id.btnSendMessage)
    ImageButton btnSendMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        // Saved state is read first, so a recreated activity reopens the same booking; the intent
        // and the saved bundle both use the key "book".
        String bookId = savedInstanceState == null ? getIntent().getStringExtra("book") :
                savedInstanceState.getString("book");
        book = SqlPersistentStore.getInstance(this).getBook(bookId);
        if (book == null) {
            // With no booking, this leaves through the same path as the back button and skips
            // loading messages.
            onBackPressed();
        } else {
            loadMessages();
            actionBar.setTitle(book.getDriverFirstName());
            // The notification id is parsed from the book id, so the id must be a decimal integer
            // string or parseInt throws NumberFormatException here.
            notificationManager.cancel("direct_tag", Integer.parseInt(book.getBookId()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.messages_activity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void loadMessages() {
        try {
            adapter = new MessageAdapter(this);
            ArrayList<Message> listMessages = SqlPersistentStore.getInstance(this).getMessages(book.getBookId());
            // A null result from the store counts as an empty conversation.
            if (listMessages != null)
                adapter.addAll(listMessages);
            mListViewMessage.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The id is saved so onCreate can reload the book from the store instead of the intent.
        outState.putString("book", book.getBookId());
        super.onSaveInstanceState(outState);
    }


    @Subscribe
    public void updateMessage(Message message) {
        // A sender-side event only copies its status onto the matching entry already in the list;
        // -1 from getPosition means no match, and the event is then dropped.
        if (message.isSender()) {
            if(adapter.getPosition(message) != -1){
                Message messageNew = adapter.getItem(adapter.getPosition(message));
                messageNew.setStatus(message.getStatus());
            }
        }else{
            // Incoming messages for other bookings are ignored, so only this conversation grows.
            if (message.getBookId().equals(book.getBookId())){
                adapter.add(message);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    @OnTextChanged(R.id.edtContentMessage)
    void onTextChanged(CharSequence text) {
        // The icon matches the rule onSendClick applies: empty text is not sent.
        btnSendMessage.setImageResource(TextUtils.isEmpty(text) ? R.drawable.ic_action_un_send : R.drawable.ic_action_send);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // If no caller is waiting for a result, the main screen is opened before
                // finishing, so the user still has a screen to return to.
                if (getCallingActivity() == null) {
                    openActivity(QUpMainActivity.class);
                }
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        if (getCallingActivity() == null) {
            openActivity(QUpMainActivity.class);
        }
        finish();
    }

    @OnClick(R.id.btnSendMessage)
    synchronized void onSendClick() {
        String message = edtContentMessage.getText().toString();
        if (!TextUtils.isEmpty(message)) {
            String dateStr = DateUtils.formatDate(DateUtils.formatDatePickUpTime(new Date()), MessagesActivity.this);
            // The id is "chat-", then the book id, then the current epoch milliseconds, for
            // example "chat-42-" followed by that count. updateMessage uses this id to match later
            // status events.
            String oderId = "chat-" + book.getBookId() + "-" + System.currentTimeMillis();
            // The message is created as sent by this user. Its status starts at 2 until
            // updateMessage copies in a status from a matching event.
            Message messageObj = new Message(oderId, true, message, dateStr, 2);
            adapter.add(messageObj);
            adapter.notifyDataSetChanged();
            // Saved under the book id, so loadMessages shows the message the next time the screen
            // opens.
            SqlPersistentStore.getInstance(this).addMessageSend(messageObj, book.getBookId());

            JSONObject params = ServiceUtils.getJSONSendMessage(book.getDriverUserId(), book.getFleetId(),
                    book.getBookId(), book.getDriverPhone(), message, oderId);
            RequestEvent requestEvent = new RequestEvent(params, "chat");
            requestEvent.setMode(1);
            callSocket(requestEvent);
            // The field is cleared only after the request is handed off. Clearing it fires
            // onTextChanged, which switches back to the inactive icon.
            edtContentMessage.getText().clear();
        }
    }


    /**
     * Sends again with the message's existing id and text and does not add or store it again, so
     * the entry already in the list is the one later status events update. Errors are printed and
     * not passed on.
     */
    public void reSendMessage(Message message){
        try {
            JSONObject params = ServiceUtils.getJSONSendMessage(book.getDriverUserId(), book.getFleetId(),
                    book.getBookId(), book.getDriverPhone(), message.getMessage(), message.getId());
            RequestEvent requestEvent = new RequestEvent(params, "chat");
            requestEvent.setMode(1);
            callSocket(requestEvent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
