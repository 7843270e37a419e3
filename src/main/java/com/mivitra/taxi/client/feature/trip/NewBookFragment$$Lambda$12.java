package com.mivitra.taxi.client.feature.trip;

import android.widget.DatePicker;

/**
 * Stateless date listener kept as one shared instance. The picker and its year, zero-based month
 * and day go to onPickupDateChanged.
 */
final class NewBookFragment$$Lambda$12 implements DatePicker.OnDateChangedListener {
    private static final NewBookFragment$$Lambda$12 instance = new NewBookFragment$$Lambda$12();

    private NewBookFragment$$Lambda$12() {
    }

    public static DatePicker.OnDateChangedListener lambdaFactory$() {
        return instance;
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        NewBookFragment.onPickupDateChanged(datePicker, year, month, day);
    }
}
