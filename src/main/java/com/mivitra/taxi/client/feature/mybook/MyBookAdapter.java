package com.mivitra.taxi.client.feature.mybook;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mivitra.taxi.client.core.model.book.Book;

public class MyBookAdapter extends ArrayAdapter<Book> {
    public MyBookAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    void updateBook(Book book) {
    }
}
