package com.mivitra.taxi.client.core.model.response;

public class TravelerInfoResponse {
}
