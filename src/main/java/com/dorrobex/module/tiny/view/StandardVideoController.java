/*
 * A DKPlayer gesture controller built on layout_standard_controller that adds three views of its
 * own: a lock button, a loading circle and, in full screen, a shot button with a snapshot view.
 * The visibility of the buttons is recomputed from whether the player is full screen, whether the
 * controller is showing and the lock state, in onPlayerStateChanged, onVisibilityChanged and
 * onLockStateChanged, with mShowShot as an extra switch for the shot button.
 * addDefaultControlComponent fills the controller with its components. A click on the lock toggles
 * the lock, and a click on the shot grabs a frame and hands it to ImageSaveTask.
 */
package com.dorrobex.module.tiny.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.dorrobex.module.tiny.util.ImageSaveTask;
import com.dorrobex.module.tiny.view.component.MainView;
import com.dorrobex.module.tiny.view.component.TitleView;
import com.dorrobex.module.tiny.widget.SmartImageView;
import com.dorrobex.sdk.tinyplayer.R;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The playlist's controller: the lock button, the loading circle and, in full screen, the shot
 * button, which shows the frame it takes and saves it to the gallery.
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    private ImageView mLockButton;
    private ProgressBar mLoadingProgress;
    private ImageView mShotButton;
    private SmartImageView mSnapshot;
    /**
     * Read only when visibility is recomputed, so showShot takes effect at the next show, hide or
     * player-state change.
     */
    private boolean mShowShot = true;

    public StandardVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_controller;
    }

    @Override
    protected void initView() {
        // The base initView inflates the layout named by getLayoutId, so it runs before the
        // lookups below.
        super.initView();
        mLockButton = findViewById(R.id.lock);
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(R.id.loading);
        mShotButton = findViewById(R.id.iv_shot);
        mShotButton.setOnClickListener(this);
        mSnapshot = findViewById(R.id.snapshot);
    }

    public void showShot(boolean show) {
        mShowShot = show;
    }

    /**
     * Adds DKPlayer's complete, error and prepare views (the prepare view shows the item's thumb), the
     * title view, the given control view and a gesture view. A live item cannot be sought.
     */
    public void addDefaultControlComponent(TitleView titleView, boolean isLive, MainView controlView,
                                           UZModuleContext uzContext, VideoInfoModel bean, UZModuleContext listener) {
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        String thumb = bean.getThumb();
        // Only thumbs whose path starts with widget or fs are loaded, as local files through
        // makeRealPath; any other thumb, such as a web address, leaves the prepare view's image
        // unchanged. bean must not be null.
        if (thumb != null && (thumb.startsWith("widget") || thumb.startsWith("fs"))) {
            ImageView thumbView = prepareView.findViewById(xyz.doikki.videocontroller.R.id.thumb);
            thumbView.setImageBitmap(UZUtility.getLocalImage(uzContext.makeRealPath(thumb)));
        }
        addControlComponent(new CompleteView(getContext()), new ErrorView(getContext()), prepareView, titleView);
        addControlComponent(controlView);
        addControlComponent(new GestureView(getContext()));
        setCanChangePosition(!isLive);
    }

    @Override
    public void onClick(View v) {
        if (v == mLockButton) {
            // The wrapper's lock change comes back through onLockStateChanged, which updates the
            // button's look and visibility.
            mControlWrapper.toggleLockState();
        } else if (v == mShotButton) {
            Bitmap frame = mControlWrapper.doScreenShot();
            // doScreenShot can return null; then nothing is shown or saved.
            if (frame != null) {
                mSnapshot.setImageBitmap(frame);
                mSnapshot.setVisibility(VISIBLE);
                new ImageSaveTask(getContext(), mSnapshot, frame).execute();
            }
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Acts only in full screen; outside it, onPlayerStateChanged has already hidden both
        // buttons. While locked, the lock button stays visible even with the controller hidden, so
        // it can still be tapped, and the shot button is hidden. Example: full screen, locked and
        // controller hidden gives lock VISIBLE and shot GONE.
        if (mControlWrapper.isFullScreen()) {
            mLockButton.setVisibility(isVisible || mIsLocked ? VISIBLE : GONE);
            mShotButton.setVisibility(isVisible && mShowShot && !mIsLocked ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
        // Leaving full screen hides both buttons; entering it shows them only if the controller is
        // showing at that moment.
        mLockButton.setVisibility(full && isShowing() ? VISIBLE : GONE);
        mShotButton.setVisibility(full && isShowing() && mShowShot ? VISIBLE : GONE);
        if (!full) {
            // Only the button's selected look is reset here; the lock state itself is left
            // unchanged.
            mLockButton.setSelected(false);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // The circle shows while preparing or buffering and hides in every other state.
        boolean loading = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        mLoadingProgress.setVisibility(loading ? VISIBLE : GONE);
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        mLockButton.setSelected(isLocked);
        // Reuses the full-screen visibility rules with no animation, so the buttons match the new
        // lock state at once.
        onVisibilityChanged(isShowing(), null);
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back only shows the controller and is consumed. In full screen it leaves
        // full screen and returns stopFullScreen's result; otherwise the base class decides.
        if (isLocked()) {
            show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
