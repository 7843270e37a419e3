package com.mivitra.taxi.client.feature.trip;

import android.widget.CompoundButton;

/**
 * Checked-change listener that holds the fragment for as long as it stays attached. The toggled
 * button and its new checked state go to onRideSharingChecked.
 */
final class NewBookFragment$$Lambda$8 implements CompoundButton.OnCheckedChangeListener {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$8(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$8(newBookFragment);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        NewBookFragment.onRideSharingChecked(this.newBookFragment, compoundButton, checked);
    }
}
