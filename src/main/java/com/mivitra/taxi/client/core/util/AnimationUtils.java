package com.mivitra.taxi.client.core.util;

import android.view.View;
import android.widget.ImageView;

public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * Slides the content: when it is not scrolled down, it moves up by the part the container
     * hides; when it is, it moves back.
     */
    public static void scrollView(View content, View container, ImageView arrow, boolean scrolledDown) {
        float offset = scrolledDown ? 0 : -Math.max(0, content.getHeight() - container.getHeight());
        content.animate().translationY(offset).setDuration(300).start();
    }
}
