package com.caldalia.www.host;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Robolectric's media player, which also plays at the speed it is given, as a device's does. */
@Implements(MediaPlayer.class)
public class HostMediaPlayer extends ShadowMediaPlayer {

    /** The size of every video (the host's `media size` line); 0 by 0 is a source with no size. */
    static int videoWidth;
    /**
     * These are static, so one size applies to every player.
     */
    static int videoHeight;

    private float speed = 1f;
    private long started;

    @Implementation
    protected int getVideoWidth() {
        return videoWidth;
    }

    @Implementation
    protected int getVideoHeight() {
        return videoHeight;
    }

    /** As a device's decoder does, the video's size is told before the player is prepared. */
    @Override
    public void invokePreparedListener() {
        MediaPlayer player = ReflectionHelpers.getField(this, "player");
        MediaPlayer.OnVideoSizeChangedListener listener = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        // The listener is read from its field because MediaPlayer has no getter for it. A width of
        // 0 means no size, and the listener is not called.
        if (videoWidth > 0 && listener != null) {
            listener.onVideoSizeChanged(player, videoWidth, videoHeight);
        }
        super.invokePreparedListener();
    }

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return new PlaybackParams().setSpeed(speed);
    }

    /** A new speed runs from the position reached at the old one. */
    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        // The player stops and starts around the change, so the time so far counts at the old
        // speed and started resets.
        boolean playing = isReallyPlaying();
        if (playing) {
            doStop();
        }
        speed = params.getSpeed();
        if (playing) {
            doStart();
        }
    }

    @Override
    public void doStart() {
        started = SystemClock.uptimeMillis();
        super.doStart();
    }

    /** Robolectric's position runs at 1X from the start: this adds the rest of the speed. */
    @Override
    public int getCurrentPositionRaw() {
        int position = super.getCurrentPositionRaw();
        // After 1000 ms at speed 2, the 1X position of 1000 gains 1000 more to give 2000. At speed
        // 0.5 it loses 500 to give 500.
        return isReallyPlaying() ? position + (int) ((SystemClock.uptimeMillis() - started) * (speed - 1)) : position;
    }

    /** While it plays, the media's next event (its end, an error) comes after its media time at this speed. */
    @Override
    public void postEventDelayed(MediaEvent event, long delay) {
        // For example, 3000 ms of media left at speed 2 is posted 1500 ms ahead.
        super.postEventDelayed(event, isReallyPlaying() ? (long) (delay / speed) : delay);
    }
}
