package com.mivitra.taxi.client.feature.trip;

import com.mivitra.taxi.library.app.LocationUtils;

/**
 * LocationUtils.Listener bound to the fragment. This class defines only onSuccess, which calls
 * onLastLocation with the fragment.
 */
final class NewBookFragment$$Lambda$28 implements LocationUtils.Listener {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$28(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static LocationUtils.Listener lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$28(newBookFragment);
    }

    @Override // com.mivitra.taxi.library.app.LocationUtils.Listener
    public void onSuccess() {
        NewBookFragment.onLastLocation(this.newBookFragment);
    }
}
