package com.mivitra.taxi.client.feature.trip;

import android.widget.CompoundButton;

/**
 * Checked-change listener that holds the fragment for as long as it stays attached. The toggled
 * button and its new checked state go to onHourlyChecked.
 */
final class NewBookFragment$$Lambda$6 implements CompoundButton.OnCheckedChangeListener {
    private final NewBookFragment newBookFragment;

    private NewBookFragment$$Lambda$6(NewBookFragment newBookFragment) {
        this.newBookFragment = newBookFragment;
    }

    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(NewBookFragment newBookFragment) {
        return new NewBookFragment$$Lambda$6(newBookFragment);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        NewBookFragment.onHourlyChecked(this.newBookFragment, compoundButton, checked);
    }
}
