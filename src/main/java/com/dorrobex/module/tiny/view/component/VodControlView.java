/*
 * An abstract FrameLayout control component for VOD playback, which a DKPlayer controller attaches
 * and then drives through its callbacks. init inflates the subclass's layout and wires the seek
 * bar, the play button and the full-screen button. attach must supply the ControlWrapper before
 * playing, clicks or drags reach this view, since those paths call it. Play-state changes show or
 * hide the whole view and reset progress. setProgress mirrors the player's position into both
 * bars, the time labels and the optional listener. A drag on the seek bar pauses those updates
 * until the seek is sent on release.
 */
package com.dorrobex.module.tiny.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrobex.sdk.tinyplayer.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The control view of a VOD item: play button, position, progress bar and full-screen button, in the
 * layout that getLayoutId names. The bottom bar follows the controller; while the controller is hidden
 * a thin progress line shows when mIsShowBottomProgress is set.
 */
public abstract class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    protected ControlWrapper mControlWrapper;
    protected SeekBar mVideoProgress;
    protected ImageView mPlayButton;
    protected ImageView mFullScreen;
    /** Whether the full-screen button turns the screen with it. */
    protected boolean forceDeviceOrientation;
    /**
     * Public so the owner can turn the thin bar off; it is read at each visibility change, so a
     * new value shows at the next one.
     */
    public boolean mIsShowBottomProgress = true;

    private View mBottomContainer;
    private ProgressBar mBottomProgress;
    private TextView mCurrTime;
    private TextView mTotalTime;
    /**
     * Set between onStartTrackingTouch and onStopTrackingTouch; while set, setProgress drops the
     * player's updates so they do not move the thumb under the finger.
     */
    private boolean mIsDragging;
    private OnProcessListener mOnProcessListener;

    /** Hears the playing position, in ms, each time the player reports its progress. */
    public interface OnProcessListener {
        void onProcessChanged(int progress);
    }

    public VodControlView(Context context) {
        super(context);
        init();
    }

    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The view stays hidden until the player reaches STATE_PLAYING.
        setVisibility(GONE);
        // getLayoutId is called from the constructor, before a subclass's own fields are
        // initialised, so an override must return its id without using them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mBottomContainer = findViewById(R.id.bottom_container);
        mBottomProgress = findViewById(R.id.bottom_progress);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mFullScreen = findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
    }

    /**
     * The layout must contain bottom_container, bottom_progress, curr_time, total_time, seekBar,
     * iv_play and fullscreen, or the lookups in init return null.
     */
    protected abstract int getLayoutId();

    public void setOnProcessListener(OnProcessListener listener) {
        mOnProcessListener = listener;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        mBottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            mBottomContainer.startAnimation(anim);
        }
        // Example: when the controller hides with mIsShowBottomProgress true, the bottom bar goes
        // GONE and the thin bar VISIBLE; when it shows, the thin bar goes GONE.
        mBottomProgress.setVisibility(!isVisible && mIsShowBottomProgress ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle and completed hide the view and zero both bars, so the next item starts from
            // the left.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mVideoProgress.setProgress(0);
                mBottomProgress.setProgress(0);
                break;
            // These states hide the view without touching the progress.
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mPlayButton.setSelected(true);
                setVisibility(VISIBLE);
                // Applies the bar rules for the controller's current visibility, since the view
                // has just become visible, and starts the progress updates that call setProgress.
                onVisibilityChanged(mControlWrapper.isShowing(), null);
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // During buffering, the play button reflects whether the wrapper still reports
                // playing; states not listed are ignored.
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        // A duration of zero or less leaves both bars where they are but still updates the labels.
        if (duration > 0) {
            // The position is scaled to the seek bar's max in double: position 30000 of duration
            // 120000 with max 1000 gives 250, written to both bars.
            int progress = (int) (position * 1.0 / duration * mVideoProgress.getMax());
            mVideoProgress.setProgress(progress);
            mBottomProgress.setProgress(progress);
        }
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
        if (mOnProcessListener != null) {
            // The listener gets the raw position in ms, after the labels are set.
            mOnProcessListener.onProcessChanged(position);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bottom bar, showing the thin bar when enabled, and unlocking shows the
        // bottom bar, whatever the controller's own visibility.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        if (v == mFullScreen) {
            toggleFullScreen(forceDeviceOrientation);
        } else if (v == mPlayButton) {
            mControlWrapper.togglePlay();
        }
    }

    /** Enters or leaves full screen; with rotate, the screen turns with it. */
    public void toggleFullScreen(boolean rotate) {
        if (rotate) {
            // The wrapper is given the Activity found from this view's context, so it can turn
            // that screen.
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else {
            mControlWrapper.toggleFullScreen();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only drags by the user change the current-time label, from the bar value: with
            // duration 120000 ms, progress 250 of max 1000 gives 30000.
            long position = mControlWrapper.getDuration() * progress / mVideoProgress.getMax();
            mCurrTime.setText(PlayerUtils.stringForTime((int) position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the progress updates and the auto-hide timer, so neither acts while the finger is
        // on the bar.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the same scaled position as the label. mIsDragging is cleared only after the
        // seek, and then the updates and the auto-hide timer resume.
        mControlWrapper.seekTo(mControlWrapper.getDuration() * seekBar.getProgress() / mVideoProgress.getMax());
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }
}
