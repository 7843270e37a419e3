/*
 * Builds, in code, a vertical layout with a status text above a cancel button. showWaiting fills
 * the text with the seconds waited and makes the view visible. showAnswer overwrites the text with
 * the booking's id, status and driver name. A tap on cancel runs the action passed to setOnCancel.
 */
package com.mivitra.taxi.client.feature.trip.request;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitra.taxi.R;
import com.mivitra.taxi.client.core.app.event.Action0;
import com.mivitra.taxi.client.core.model.book.Book;

/** A booking request on the main screen: waiting for the server, then its answer; cancel runs the given action. */
public class RequestView extends LinearLayout {
    private final TextView mText;
    /**
     * Must be set before the button can be tapped, because the click handler calls it without a
     * null check.
     */
    private Action0 mOnCancel;

    public RequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The children are created here instead of being inflated, so the view needs no layout
        // file of its own.
        addView(mText = new TextView(context));
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnCancel.call();
            }
        });
        addView(cancel);
    }

    public void setOnCancel(Action0 onCancel) {
        mOnCancel = onCancel;
    }

    public void showWaiting(long seconds) {
        mText.setText(getContext().getString(R.string.request_waiting, seconds));
        setVisibility(VISIBLE);
    }

    public void showAnswer(Book book) {
        // Leaves visibility unchanged, so the view stays visible from the showWaiting call that
        // came before.
        mText.setText(getContext().getString(R.string.request_answer, book.getBookId(), book.getStatus(), book.getDriverFirstName()));
    }
}
