/*
 * Wraps a deferred call to CardEditActivity.showMessage as a Runnable, binding the activity and
 * message text when the Runnable is made.
 */
package com.mivitra.taxi.client.feature.payment;

final /* synthetic */ class CardEditActivity$$Lambda$4 implements Runnable {
    private final CardEditActivity cardEditActivity;
    private final String message;

    private CardEditActivity$$Lambda$4(CardEditActivity cardEditActivity, String message) {
        this.cardEditActivity = cardEditActivity;
        this.message = message;
    }

    public static Runnable lambdaFactory$(CardEditActivity cardEditActivity, String message) {
        return new CardEditActivity$$Lambda$4(cardEditActivity, message);
    }

    @Override
    public void run() {
        // Runs on whichever thread executes the Runnable, passing the message exactly as it was
        // captured.
        CardEditActivity.showMessage(this.cardEditActivity, this.message);
    }
}
