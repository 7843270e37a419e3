package com.mivitra.taxi.client.core.app;

public class QUpMainActivity extends PsgActivity {
}
