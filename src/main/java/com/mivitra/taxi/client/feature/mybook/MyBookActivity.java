package com.mivitra.taxi.client.feature.mybook;

import com.mivitra.taxi.client.core.app.PsgActivity;

public class MyBookActivity extends PsgActivity {
}
