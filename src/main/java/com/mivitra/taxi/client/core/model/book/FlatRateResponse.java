package com.mivitra.taxi.client.core.model.book;

public class FlatRateResponse {
}
