package com.mivitra.taxi.client.feature.mybook;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitra.taxi.client.core.app.PsgActivity;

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

    void onMessageClick() {
    }

    void onCallClick() {
    }

    void onCancelClick() {
    }

    void onLinkTrackClick() {
    }

    void onEditDestinationClick() {
    }

    void onWrongPsgClick() {
    }

    void onEditNoteClick() {
    }
}
