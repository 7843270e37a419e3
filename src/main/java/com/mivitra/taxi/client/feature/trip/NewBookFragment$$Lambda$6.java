package com.mivitra.taxi.client.feature.trip;

import android.widget.CompoundButton;

/**
 * Checked-change listener that holds the fragment for as long as it stays attached. The toggled
 * button and its new checked state go to access$7400.
 */
final class NewBookFragment$$Lambda$6 implements CompoundButton.OnCheckedChangeListener {
    private final NewBookFragment arg$1;

    private NewBookFragment$$Lambda$6(NewBookFragment newBookFragment) {
        this.arg$1 = newBookFragment;
    }

    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$6(newBookFragment);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NewBookFragment.access$7400(this.arg$1, compoundButton, z);
    }
}
