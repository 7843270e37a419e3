package com.mivitra.taxi.client.feature.trip.request;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RequestView extends LinearLayout {
    public RequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
