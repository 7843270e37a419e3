/*
 * Carries the User that SqlPersistentStore.saveUser stores.
 */
package com.mivitra.taxi.client.core.model.response;

import com.mivitra.taxi.client.core.model.user.User;

/** The reply to a verified code: the signed-in user. */
public class UserResponse extends AppResponse {
    private User user;

    public User getUser() { return user; }
}
