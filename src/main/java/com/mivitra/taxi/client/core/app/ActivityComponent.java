/*
 * Dagger generates DaggerActivityComponent from this interface, and PsgActivity builds one
 * component per screen. Each inject overload fills the fields of one screen class. A screen class
 * without an overload here gets no injection, because PsgActivity matches the exact class.
 */
package com.mivitra.taxi.client.core.app;

import com.mivitra.taxi.client.feature.mybook.MessagesActivity;
import com.mivitra.taxi.client.feature.receipt.ReceiptDetailActivity;
import com.mivitra.taxi.client.feature.signin.FleetCodeActivity;

import dagger.Component;

/** Injects the screens that have @Inject fields; PsgActivity calls the method for its class. */
@Component(modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(FleetCodeActivity activity);

    void inject(MessagesActivity activity);

    void inject(ReceiptDetailActivity activity);
}
