package com.mivitra.taxi.client.feature.mybook;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mivitra.taxi.client.core.model.book.Message;

public class MessageAdapter extends ArrayAdapter<Message> {
    public MessageAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
