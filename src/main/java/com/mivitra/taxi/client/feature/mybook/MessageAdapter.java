/*
 * Turns chat messages into single text rows, each showing the text and the device-formatted time.
 * The passenger's rows add a status label, align to the end, and resend through MessagesActivity
 * when tapped.
 */
package com.mivitra.taxi.client.feature.mybook;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.model.book.Message;
import com.mivitra.taxi.client.core.util.DateUtils;

/**
 * Chat rows: the passenger's messages on the right with their status, the driver's on the left.
 * Tapping a message that failed sends it again.
 */
public class MessageAdapter extends ArrayAdapter<Message> {
    public MessageAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        final Message message = getItem(position);
        String text = message.getMessage() + "\n" + DateUtils.formatDate(message.getTime(), getContext());
        // The status indexes R.array.chat_status, so for example status 0 shows the array's first
        // entry. Values must stay within that array.
        view.setText(message.isSender() ? text + "  " + getContext().getResources().getStringArray(R.array.chat_status)[message.getStatus()] : text);
        view.setGravity(message.isSender() ? Gravity.END : Gravity.START);
        // Every other row gets a null listener, so a recycled row loses a listener left from
        // earlier.
        view.setOnClickListener(message.isSender() && message.getStatus() == 0
                ? v -> ((MessagesActivity) getContext()).reSendMessage(message) : null);
        return view;
    }
}
