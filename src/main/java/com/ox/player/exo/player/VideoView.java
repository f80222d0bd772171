/*
 * Subclass of DKPlayer's VideoView that only forwards the three standard View constructors, so it
 * can be built from code or inflated from XML.
 */
package com.ox.player.exo.player;

import android.content.Context;
import android.util.AttributeSet;

/** DKPlayer's VideoView. */
public class VideoView extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
