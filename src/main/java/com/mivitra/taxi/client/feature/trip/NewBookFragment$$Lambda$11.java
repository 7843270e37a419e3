package com.mivitra.taxi.client.feature.trip;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Dialog click listener that holds the fragment, the calendar, both pickers and the activity until
 * it is released.
 */
final class NewBookFragment$$Lambda$11 implements DialogInterface.OnClickListener {
    private final Activity arg$1;
    private final DatePicker arg$2;
    private final NewBookFragment arg$3;
    private final Calendar arg$4;
    private final TimePicker arg$5;

    /**
     * Fields are numbered by their position in the access$7900 call, not by constructor order, so
     * arg$3 is the fragment and arg$1 the activity.
     */
    private NewBookFragment$$Lambda$11(NewBookFragment newBookFragment, Calendar calendar, DatePicker datePicker, TimePicker timePicker, Activity activity) {
        this.arg$3 = newBookFragment;
        this.arg$4 = calendar;
        this.arg$2 = datePicker;
        this.arg$5 = timePicker;
        this.arg$1 = activity;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(NewBookFragment newBookFragment, Calendar calendar, DatePicker datePicker, TimePicker timePicker, Activity activity) {
        return new NewBookFragment$$Lambda$11(newBookFragment, calendar, datePicker, timePicker, activity);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        NewBookFragment.access$7900(this.arg$3, this.arg$4, this.arg$2, this.arg$5, this.arg$1, dialogInterface, i);
    }
}
