package com.ox.player.exo.player;

import android.content.Context;
import android.util.AttributeSet;

/** The playlist's video view; it plays through DKPlayer's default engine, Android's MediaPlayer. */
public class ExoVideoView extends VideoView {

    /**
     * Adds nothing to VideoView; all three constructors only pass through.
     */
    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
