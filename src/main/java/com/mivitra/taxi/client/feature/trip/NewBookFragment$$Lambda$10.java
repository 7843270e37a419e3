/*
 * Supplies one shared, stateless dialog click handler that passes every click, with its dialog and
 * button index, to NewBookFragment.cancelDialog.
 */
package com.mivitra.taxi.client.feature.trip;

import android.content.DialogInterface;

final class NewBookFragment$$Lambda$10 implements DialogInterface.OnClickListener {
    /**
     * This instance is created once, when the class loads; it has no fields, so every caller can
     * share it.
     */
    private static final NewBookFragment$$Lambda$10 instance = new NewBookFragment$$Lambda$10();

    private NewBookFragment$$Lambda$10() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        NewBookFragment.cancelDialog(dialogInterface, i);
    }
}
