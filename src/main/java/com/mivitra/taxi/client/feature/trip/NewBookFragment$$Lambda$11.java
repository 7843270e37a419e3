/*
 * Builds the click handler for a pickup date and time dialog. It keeps the fragment, a Calendar,
 * both pickers and the Activity that were given when the dialog was set up. On a click it passes
 * them, along with the dialog and the button index, to NewBookFragment.onPickupTimeSet.
 */
package com.mivitra.taxi.client.feature.trip;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

final class NewBookFragment$$Lambda$11 implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final DatePicker datePicker;
    private final NewBookFragment newBookFragment;
    /**
     * This field holds the same Calendar object that was passed in, so any change made to it
     * before the click is visible to onPickupTimeSet.
     */
    private final Calendar calendar;
    private final TimePicker timePicker;

    private NewBookFragment$$Lambda$11(NewBookFragment newBookFragment, Calendar calendar, DatePicker datePicker, TimePicker timePicker, Activity activity) {
        this.newBookFragment = newBookFragment;
        this.calendar = calendar;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(NewBookFragment newBookFragment, Calendar calendar, DatePicker datePicker, TimePicker timePicker, Activity activity) {
        return new NewBookFragment$$Lambda$11(newBookFragment, calendar, datePicker, timePicker, activity);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        NewBookFragment.onPickupTimeSet(this.newBookFragment, this.calendar, this.datePicker, this.timePicker, this.activity, dialogInterface, i);
    }
}
