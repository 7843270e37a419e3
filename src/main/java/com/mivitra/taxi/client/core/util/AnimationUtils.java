/*
 * Holds a single helper that animates a scroll container.
 */
package com.mivitra.taxi.client.core.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * Scrolls the ScrollView that holds the content to its end when it is not scrolled down, or
     * back to the top when it is; the container is the bar of the arrow.
     */
    public static void scrollView(View content, View container, ImageView arrow, boolean scrolledDown) {
        // content's parent must have a scrollY property, as a ScrollView does. The target is 0
        // when scrolledDown and content.getHeight() otherwise, reached in 300 ms.
        ObjectAnimator.ofInt(content.getParent(), "scrollY", scrolledDown ? 0 : content.getHeight()).setDuration(300).start();
    }
}
