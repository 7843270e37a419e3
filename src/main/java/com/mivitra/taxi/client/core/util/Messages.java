/*
 * Shows short UI feedback. It covers toasts from text or a string resource, a single progress
 * dialog kept in a static field, and confirmation dialogs built on AlertDialog.
 */
package com.mivitra.taxi.client.core.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

/** Toasts, the one progress dialog and confirmation dialogs. */
public final class Messages {
    /**
     * Only one progress dialog exists at a time, because showProgress closes the previous one
     * first.
     */
    private static ProgressDialog progress;

    public interface Listener {
        void onClick();
    }

    private Messages() {
    }

    public static AlertDialog.Builder getBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static void showToast(Context context, int resId, boolean isLong) {
        showToast(context, context.getString(resId), isLong);
    }

    public static void showToast(Context context, String text, boolean isLong) {
        Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showProgress(Context context) {
        closeMessage();
        // The dialog is indeterminate and not cancelable, so it stays until closeMessage runs.
        progress = ProgressDialog.show(context, null, null, true, false);
    }

    public static void closeMessage() {
        // The guard makes closing twice, or closing an already dismissed dialog, do nothing; the
        // field is cleared either way.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }

    /** Shows the view with a negative and a positive button; the listener runs on the positive one. */
    public static AlertDialog showMessageConfirm(Context context, View view, int negativeRes, int positiveRes, final Listener listener) {
        // The negative button has no listener, so it only dismisses the dialog.
        return getBuilder(context).setView(view).setNegativeButton(negativeRes, null)
                .setPositiveButton(positiveRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick();
                    }
                }).show();
    }

    public static AlertDialog showMessageConfirm(Context context, int messageRes, int negativeRes, int positiveRes, Listener listener) {
        android.widget.TextView text = new android.widget.TextView(context);
        // The padding is 20 dp converted to pixels, so a density of 2.0 gives 40 px. The text gets
        // no bottom padding.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, 0);
        text.setText(messageRes);
        return showMessageConfirm(context, text, negativeRes, positiveRes, listener);
    }
}
