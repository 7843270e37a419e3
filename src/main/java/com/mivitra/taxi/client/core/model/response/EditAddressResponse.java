package com.mivitra.taxi.client.core.model.response;

/** The reply to "editProfileAddressPax" (a saved place set or removed). */
public class EditAddressResponse extends AppResponse {
}
