/*
 * Provides a video-player control layer on top of VodControlView. It adds an episode picker, a
 * playback-speed picker, a next-episode button, a full-screen bottom controller and caller-defined
 * overlay buttons, and reports user and player events to one OnActionListener as JSON objects
 * carrying a numeric code and a text. Each constructor inflates two screen-sized popups (an
 * episode grid and a speed grid) and wires every button. setData must run before the next button
 * or either popup is used, because it supplies the episode list and creates both grid adapters.
 * Player callbacks switch between the small and full-screen layouts and their auto-hidden and
 * fixed overlay containers, which is where setStyles places its buttons.
 */
package com.dorrobex.module.tiny.view.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.dorrobex.module.tiny.widget.ImageTextButton;
import com.dorrobex.sdk.tinyplayer.R;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 显示播放速度以及清晰度的view
 */
public class MainView extends VodControlView {

    /**
     * Episode button labelled "选集"; tapping it opens the episode grid popup, and setData or
     * showSelect can hide it.
     */
    private TextView mDefinition;
    private TextView mBeishu;
    /**
     * Episode list given to setData and kept by reference; the episode grid, the next button and
     * switchDefinition all read it, and mCurIndex indexes into it.
     */
    private List<VideoInfoModel> mMultiRateData;
    /**
     * Index of the current episode in mMultiRateData; setData sets it, the next button and the
     * episode grid advance it, and GridViewAdapter paints that row red.
     */
    private int mCurIndex;
    private ImageView mNext;
    private GridView mGridView;
    private LinearLayout mPopLayout;

    /**
     * Speed labels in the form number plus "X"; BGridViewAdapter turns a label into a speed by
     * stripping the "X", and showBsMenu relies on this exact order of six entries.
     */
    private List<String> mMultiBsData = new ArrayList<>();
    /**
     * Both popups are MATCH_PARENT, so their content layout covers the whole window and a tap
     * outside the grid lands on that layout, whose click listener dismisses the popup.
     */
    private PopupWindow mPopupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    private PopupWindow mBsppWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    private LinearLayout mBsLayout;
    private GridView mbsGridView;
    /**
     * Created in setData and replaced on every call, so it stays null until setData runs;
     * showBsMenu and the speed grid depend on it.
     */
    private BGridViewAdapter bGridViewAdapter;
    /**
     * Play and full-screen buttons inside the full-screen bottom controller, kept apart from the
     * inherited mPlayButton and mFullScreen that the small layout shows.
     */
    private ImageView mPlayButton1;
    private ImageView mFullScreen1;
    private RelativeLayout mControllerLayout;

    /**
     * Single sink for all events: code 0 back, 5 full screen, 6 to 9 from playback state, and each
     * custom button's own code.
     */
    private OnActionListener listener;
    /**
     * Four overlay containers: the two auto ones follow controller visibility, the other two stay
     * shown for the whole mode, and addComponent picks one by type and autoHidden.
     */
    private RelativeLayout autofullLayout;
    private RelativeLayout autosmallLayout;
    private RelativeLayout fullLayout;
    private RelativeLayout smallLayout;
    private ImageView mStartPlay;

    private OnRateSwitchListener mOnRateSwitchListener;
    private LinearLayout bottomNormal;
    private ImageView tv_back;
    /**
     * Remembered so that leaving full screen can restore the back button, since entering full
     * screen always hides it.
     */
    private boolean showBack;

    /**
     * Builds the popups and binds every control for a view created in code; the two other
     * constructors repeat these same steps.
     */
    public MainView(@NonNull Context context) {
        super(context);
        // attachToRoot is false, so the layout gets layout params from this view but is not added
        // to it; it becomes the popup content instead.
        mPopLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_pop, this, false);
        mPopupWindow.setContentView(mPopLayout);
        mPopupWindow.setOutsideTouchable(true);
        // With clipping disabled the popup window may extend past the screen edges instead of
        // being pushed inside them.
        mPopupWindow.setClippingEnabled(false);
        mBsLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_bs_pop, this, false);

        mBsppWindow.setContentView(mBsLayout);
        mBsppWindow.setOutsideTouchable(true);
        mBsppWindow.setClippingEnabled(false);
        mGridView = mPopLayout.findViewById(R.id.gridView);
        mbsGridView = mBsLayout.findViewById(R.id.bs_gridView);

        autofullLayout = findViewById(R.id.auto_full_style);
        autosmallLayout = findViewById(R.id.auto_small_style);

        fullLayout = findViewById(R.id.full_style);
        smallLayout = findViewById(R.id.small_style);

        mControllerLayout = findViewById(R.id.bottom_controller);
        bottomNormal = findViewById(R.id.bottom_normal);
        mDefinition = findViewById(R.id.tv_definition);
        mDefinition.setText("选集");
        mBeishu = findViewById(R.id.tv_beishu);
        mBeishu.setText("倍速");
        mNext = findViewById(R.id.iv_next);
        mFullScreen1 = findViewById(R.id.fullscreen1);//mControllerLayout 上面的全屏按钮
        mFullScreen1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the inverse of forceDeviceOrientation, as stored by
                // setForceDeviceOrientation; the event below reads isFullScreen only after this
                // call returns.
                toggleFullScreen(!forceDeviceOrientation);

                try {
                    // A JSONException while building the event is swallowed, so in that case the
                    // listener simply gets nothing.
                    JSONObject ret = new JSONObject();
                    ret.put("text", "全屏按钮点击事件");
                    ret.put("isFull", mControlWrapper.isFullScreen());
                    ret.put("code", 5);
                    if (listener != null) {
                        listener.onClick(ret);
                    }
                } catch (JSONException e) {
                }

            }
        });

        mPlayButton1 = findViewById(R.id.iv_play1);//mControllerLayout 上面的播放按钮
        mPlayButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        mStartPlay = findViewById(R.id.start_play);//中间的播放按钮

        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances only while a later episode exists; for example, with three episodes and
                // mCurIndex 2 it shows the completion toast instead. The index is updated before
                // switchDefinition, so the grid highlight follows the new episode.
                if (mCurIndex < mMultiRateData.size() - 1) {
                    mCurIndex++;
                    switchDefinition(mMultiRateData.get(mCurIndex), mCurIndex);
                } else {
                    Toast.makeText(getContext(), R.string.dkplayer_complete, Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateMenu();
            }
        });
        // Taps on grid rows are taken by each row's own listener, so only taps on the dimmed area
        // around the grid reach this dismiss.
        mPopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mBeishu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBsMenu();
            }
        });

        mBsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBsppWindow.dismiss();
            }
        });

        // The list is filled here rather than at declaration; clearing first guarantees exactly
        // six entries, with "1X" at index 2, the adapter's default highlight.
        mMultiBsData.clear();
        mMultiBsData.add("0.5X");
        mMultiBsData.add("0.75X");
        mMultiBsData.add("1X");
        mMultiBsData.add("1.25X");
        mMultiBsData.add("1.5X");
        mMultiBsData.add("2.0X");


        // Applies only on API level 22 and below; newer versions keep the progress bar height from
        // the layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            //Android 5.1及以下版本进度条高度自适应
            ViewGroup.LayoutParams layoutParams = mVideoProgress.getLayoutParams();
            layoutParams.height = LayoutParams.WRAP_CONTENT;
        }

        tv_back = findViewById(R.id.tv_back);
        // Reports code 0; going back is left to the listener, since this view does nothing else on
        // that tap.
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("text", "返回按钮点击事件");
                    ret.put("code", 0);
                    if (listener != null) {
                        listener.onClick(ret);
                    }
                } catch (JSONException e) {
                }
            }
        });

    }


    /**
     * Same setup as the context-only constructor, used when the view is inflated from XML with
     * attributes.
     */
    public MainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPopLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_pop, this, false);
        mPopupWindow.setContentView(mPopLayout);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setClippingEnabled(false);
        mBsLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_bs_pop, this, false);

        mBsppWindow.setContentView(mBsLayout);
        mBsppWindow.setOutsideTouchable(true);
        mBsppWindow.setClippingEnabled(false);
        mGridView = mPopLayout.findViewById(R.id.gridView);
        mbsGridView = mBsLayout.findViewById(R.id.bs_gridView);

        autofullLayout = findViewById(R.id.auto_full_style);
        autosmallLayout = findViewById(R.id.auto_small_style);

        fullLayout = findViewById(R.id.full_style);
        smallLayout = findViewById(R.id.small_style);

        mControllerLayout = findViewById(R.id.bottom_controller);
        bottomNormal = findViewById(R.id.bottom_normal);
        mDefinition = findViewById(R.id.tv_definition);
        mDefinition.setText("选集");
        mBeishu = findViewById(R.id.tv_beishu);
        mBeishu.setText("倍速");
        mNext = findViewById(R.id.iv_next);
        //mControllerLayout 上面的全屏按钮
        mFullScreen1 = findViewById(R.id.fullscreen1);
        mFullScreen1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen(!forceDeviceOrientation);
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("text", "全屏按钮点击事件");
                    ret.put("isFull", mControlWrapper.isFullScreen());
                    ret.put("code", 5);
                    if (listener != null) {
                        listener.onClick(ret);
                    }
                } catch (JSONException e) {
                }
            }
        });
        //mControllerLayout 上面的播放按钮
        mPlayButton1 = findViewById(R.id.iv_play1);
        mPlayButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        //中间的播放按钮
        mStartPlay = findViewById(R.id.start_play);

        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurIndex < mMultiRateData.size() - 1) {
                    mCurIndex++;
                    switchDefinition(mMultiRateData.get(mCurIndex), mCurIndex);
                } else {
                    Toast.makeText(getContext(), R.string.dkplayer_complete, Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateMenu();
            }
        });
        mPopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mBeishu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBsMenu();
            }
        });

        mBsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBsppWindow.dismiss();
            }
        });

        mMultiBsData.clear();
        mMultiBsData.add("0.5X");
        mMultiBsData.add("0.75X");
        mMultiBsData.add("1X");
        mMultiBsData.add("1.25X");
        mMultiBsData.add("1.5X");
        mMultiBsData.add("2.0X");


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            //Android 5.1及以下版本进度条高度自适应
            ViewGroup.LayoutParams layoutParams = mVideoProgress.getLayoutParams();
            layoutParams.height = LayoutParams.WRAP_CONTENT;
        }


        tv_back = findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("text", "返回按钮点击事件");
                    ret.put("code", 0);
                    if (listener != null) {
                        listener.onClick(ret);
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

    /**
     * Same setup as the other constructors, used when a default style attribute is also supplied.
     */
    public MainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPopLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_pop, this, false);
        mPopupWindow.setContentView(mPopLayout);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setClippingEnabled(false);
        mBsLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_bs_pop, this, false);

        mBsppWindow.setContentView(mBsLayout);
        mBsppWindow.setOutsideTouchable(true);
        mBsppWindow.setClippingEnabled(false);
        mGridView = mPopLayout.findViewById(R.id.gridView);
        mbsGridView = mBsLayout.findViewById(R.id.bs_gridView);

        autofullLayout = findViewById(R.id.auto_full_style);
        autosmallLayout = findViewById(R.id.auto_small_style);

        fullLayout = findViewById(R.id.full_style);
        smallLayout = findViewById(R.id.small_style);

        mControllerLayout = findViewById(R.id.bottom_controller);
        bottomNormal = findViewById(R.id.bottom_normal);
        mDefinition = findViewById(R.id.tv_definition);
        mDefinition.setText("选集");
        mBeishu = findViewById(R.id.tv_beishu);
        mBeishu.setText("倍速");
        mNext = findViewById(R.id.iv_next);
        mFullScreen1 = findViewById(R.id.fullscreen1);//mControllerLayout 上面的全屏按钮
        mFullScreen1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen(!forceDeviceOrientation);
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("text", "全屏按钮点击事件");
                    ret.put("isFull", mControlWrapper.isFullScreen());
                    ret.put("code", 5);
                    if (listener != null) {
                        listener.onClick(ret);
                    }
                } catch (JSONException e) {
                }
            }
        });
        mPlayButton1 = findViewById(R.id.iv_play1);//mControllerLayout 上面的播放按钮
        mPlayButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        mStartPlay = findViewById(R.id.start_play);//中间的播放按钮

        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.togglePlay();
            }
        });

        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurIndex < mMultiRateData.size() - 1) {
                    mCurIndex++;
                    switchDefinition(mMultiRateData.get(mCurIndex), mCurIndex);
                } else {
                    Toast.makeText(getContext(), R.string.dkplayer_complete, Toast.LENGTH_SHORT).show();
                }
            }
        });
        mDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRateMenu();
            }
        });
        mPopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mBeishu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBsMenu();
            }
        });

        mBsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBsppWindow.dismiss();
            }
        });

        mMultiBsData.clear();
        mMultiBsData.add("0.5X");
        mMultiBsData.add("0.75X");
        mMultiBsData.add("1X");
        mMultiBsData.add("1.25X");
        mMultiBsData.add("1.5X");
        mMultiBsData.add("2.0X");

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            //Android 5.1及以下版本进度条高度自适应
            ViewGroup.LayoutParams layoutParams = mVideoProgress.getLayoutParams();
            layoutParams.height = LayoutParams.WRAP_CONTENT;
        }
        tv_back = findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("text", "返回按钮点击事件");
                    ret.put("code", 0);
                    if (listener != null) {
                        listener.onClick(ret);
                    }
                } catch (JSONException e) {
                }
            }
        });

    }


    private void showRateMenu() {
        // The popup fills the window, so the anchor view only provides the window token and the
        // position offsets are zero; GridViewAdapter highlights mCurIndex while it draws rows.
        mPopupWindow.showAtLocation(mPopLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Maps the player's current speed to a label index before showing the popup, so the grid
     * highlights it. Comparisons are exact, so for example 1.25 gives index 3, while any speed not
     * in the list, such as 1.75, falls back to index 2. Needs bGridViewAdapter, which only setData
     * creates.
     */
    private void showBsMenu() {
        double speed = mControlWrapper.getSpeed();
        if (speed == 0.5) {
            bGridViewAdapter.setCurIndex(0);
        } else if (speed == 0.75) {
            bGridViewAdapter.setCurIndex(1);
        } else if (speed == 1.25) {
            bGridViewAdapter.setCurIndex(3);
        } else if (speed == 1.5) {
            bGridViewAdapter.setCurIndex(4);
        } else if (speed == 2) {
            bGridViewAdapter.setCurIndex(5);
        } else {
            bGridViewAdapter.setCurIndex(2);
        }
        mBsppWindow.showAtLocation(mBsLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Stores the flag for later mode switches and applies it at once, so a call made in full
     * screen shows the back button even though full screen normally hides it.
     */
    public void showBack(boolean showBack) {
        this.showBack = showBack;
        if (showBack) {
            tv_back.setVisibility(VISIBLE);
        } else {
            tv_back.setVisibility(GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fixd_main_view;
    }

    /**
     * 控制栏显示或隐藏时，切换自动隐藏的布局
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        // Only the auto container that belongs to the current mode follows isVisible; the other
        // one is always forced invisible, so at most one of the two is ever shown.
        if (mControlWrapper.isFullScreen()) {
            autosmallLayout.setVisibility(INVISIBLE);
            if (isVisible) {
                autofullLayout.setVisibility(VISIBLE);
            } else {
                autofullLayout.setVisibility(INVISIBLE);
            }
        } else {
            autofullLayout.setVisibility(INVISIBLE);
            if (isVisible) {
                autosmallLayout.setVisibility(VISIBLE);
            } else {
                autosmallLayout.setVisibility(INVISIBLE);
            }
        }

    }

    /**
     * 播放状态改变
     */
    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Each handled state is sent to the listener as its own code: 9 on error, 6 on play, 7 on
        // pause, and 8 once buffered. The center play button only reappears on pause outside
        // full screen.
        switch (playState) {
            case VideoView.STATE_ERROR:
                if (listener != null) {
                    try {
                        JSONObject ret = new JSONObject();
                        ret.put("code", 9);
                        ret.put("text", "网络错误");
                        listener.onClick(ret);
                    } catch (JSONException e) {
                    }
                }
                break;
            case VideoView.STATE_PLAYING:
                mPlayButton1.setSelected(true);
                // While playing, the center button is always hidden, and the bottom play button
                // shows its selected state.
                mStartPlay.setVisibility(GONE);
                if (listener != null) {
                    try {
                        JSONObject ret = new JSONObject();
                        ret.put("code", 6);
                        ret.put("text", "播放");
                        listener.onClick(ret);
                    } catch (JSONException e) {
                    }
                }
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton1.setSelected(false);
                // In full screen the center button stays hidden on pause, because the bottom
                // controller's play button takes over there.
                if (!mControlWrapper.isFullScreen()) {
                    mStartPlay.setVisibility(VISIBLE);
                }
                if (listener != null) {
                    try {
                        JSONObject ret = new JSONObject();
                        ret.put("code", 7);
                        ret.put("text", "暂停");
                        listener.onClick(ret);
                    } catch (JSONException e) {
                    }
                }
                break;
            case VideoView.STATE_BUFFERED:
                // When buffering ends, the play button's selected state follows whether the player
                // is playing.
                mPlayButton1.setSelected(mControlWrapper.isPlaying());
                if (listener != null) {
                    try {
                        JSONObject ret = new JSONObject();
                        ret.put("code", 8);
                        ret.put("text", "缓冲");
                        listener.onClick(ret);
                    } catch (JSONException e) {
                    }
                }
                break;
            case VideoView.STATE_PREPARED:
                // On prepare, both auto containers are hidden, so auto-hidden custom buttons stay
                // out of view until the next controller visibility change shows them.
                autofullLayout.setVisibility(INVISIBLE);
                autosmallLayout.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * 播放器状态改变
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // Every state other than full screen restores the small layout: 10px side margins, the
        // default play and full-screen buttons, and the back button according to showBack. Full
        // screen applies the full-screen layout with 100px margins. The margins are assigned directly in pixels, not
        // dip.
        switch (playerState) {
            // Java matches a case by its label, not its position, so listing default first still
            // lets PLAYER_FULL_SCREEN reach its own branch.
            default:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomNormal.getLayoutParams();
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
                bottomNormal.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mControllerLayout.getLayoutParams();
                layoutParams1.leftMargin = 10;
                layoutParams1.rightMargin = 10;
                mControllerLayout.setLayoutParams(layoutParams1);

                // The small mode shows the inherited play and full-screen buttons, hides the
                // full-screen controller, resets its button's selected state and closes the
                // episode popup.
                mPlayButton.setVisibility(VISIBLE);
                mFullScreen.setVisibility(VISIBLE);
                mFullScreen1.setSelected(false);
                mControllerLayout.setVisibility(GONE);
                mPopupWindow.dismiss();
                autofullLayout.setVisibility(INVISIBLE);
                autosmallLayout.setVisibility(VISIBLE);

                fullLayout.setVisibility(INVISIBLE);
                smallLayout.setVisibility(VISIBLE);
                if (showBack) {
                    tv_back.setVisibility(VISIBLE);
                } else {
                    tv_back.setVisibility(GONE);
                }
                break;
            // The layout params are read from the view, edited and set back, which makes the new
            // 100px margins take effect on the next layout pass.
            case VideoView.PLAYER_FULL_SCREEN:
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bottomNormal.getLayoutParams();
                layoutParams2.leftMargin = 100;
                layoutParams2.rightMargin = 100;
                bottomNormal.setLayoutParams(layoutParams2);

                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mControllerLayout.getLayoutParams();
                layoutParams3.leftMargin = 100;
                layoutParams3.rightMargin = 100;
                mControllerLayout.setLayoutParams(layoutParams3);

                // Full screen swaps the small buttons for the bottom controller and always hides
                // both the center play button and the back button, whatever showBack holds.
                mPlayButton.setVisibility(GONE);
                mFullScreen.setVisibility(GONE);
                mFullScreen1.setSelected(true);
                mControllerLayout.setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                autofullLayout.setVisibility(VISIBLE);
                autosmallLayout.setVisibility(INVISIBLE);

                fullLayout.setVisibility(VISIBLE);
                smallLayout.setVisibility(INVISIBLE);
                tv_back.setVisibility(GONE);

                break;
        }
    }

    /**
     * Stores the list by reference and creates fresh adapters for both grids, which also resets
     * the speed highlight to index 2 until showBsMenu syncs it. With zero or one episode, the
     * episode and next buttons are hidden, and nothing in this class shows them again after that.
     */
    public void setData(List<VideoInfoModel> datas, int curIndex) {
        mMultiRateData = datas;
        bGridViewAdapter = new BGridViewAdapter();
        mGridView.setAdapter(new GridViewAdapter());
        mbsGridView.setAdapter(bGridViewAdapter);
        if (mDefinition != null) {
            mCurIndex = curIndex;
        }
        if (datas.size() <= 1) {
            mDefinition.setVisibility(GONE);
            mNext.setVisibility(GONE);
        }
    }

    /**
     * Adapter for the speed grid over mMultiBsData; curIndex is the highlighted row, 2 ("1X") by
     * default, and a tap on a different row changes the player's speed.
     */
    public class BGridViewAdapter extends BaseAdapter {


        private int curIndex = 2;

        public void setCurIndex(int curIndex) {
            this.curIndex = curIndex;
        }

        @Override
        public int getCount() {
            return mMultiBsData.size();
        }

        @Override
        public Object getItem(int position) {
            return mMultiBsData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The Holder is stored as the row view's tag so a recycled view keeps its TextView,
            // and the row position is stored on the TextView so the click listener reads the row's
            // current position rather than the one captured when the view was first built.
            Holder holder = new Holder();
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bs_item, null);
                holder.bs_textView = view.findViewById(R.id.bs_textView);
                view.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
                view = convertView;
            }
            String speed = mMultiBsData.get(position);
            holder.bs_textView.setText(speed);
            holder.bs_textView.setTag(position);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Holder holder = (Holder) v.getTag();
                    int index = (int) holder.bs_textView.getTag();

                    // Tapping the already selected speed does nothing and leaves the popup open.
                    if (curIndex == index) {
                        return;
                    }
                    v.setBackgroundColor(Color.RED);

                    // For example "1.25X" becomes "1.25" and then 1.25f; a label without the X
                    // form would make parseFloat throw.
                    float speed = Float.parseFloat(mMultiBsData.get(index).replace("X", ""));

                    mControlWrapper.setSpeed(speed);
                    mBsppWindow.dismiss();
                    // curIndex is recorded only after the speed is applied; showBsMenu overwrites
                    // it from the player's speed the next time the popup opens.
                    curIndex = index;
                }
            });

            // Every row's color is set again on each bind, because a recycled row may still carry
            // the red background of another position.
            if (curIndex == position) {
                view.setBackgroundColor(Color.RED);
            } else {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dkplayer_translucent_color));
            }
            return view;
        }

        class Holder {
            private TextView bs_textView;
        }
    }

    /**
     * Adapter for the episode grid over mMultiRateData; each row shows the item's getIndex value,
     * and a tap on a different row switches episode through switchDefinition.
     */
    public class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMultiRateData.size();
        }

        @Override
        public Object getItem(int position) {
            return mMultiRateData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_item, null);
                holder.textView = view.findViewById(R.id.textView);
                view.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
                view = convertView;
            }
            VideoInfoModel videoInfoModel = mMultiRateData.get(position);
            holder.textView.setText(videoInfoModel.getIndex());
            holder.textView.setTag(position);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Holder holder = (Holder) v.getTag();
                    int index = (int) holder.textView.getTag();
                    // Tapping the current episode is a no-op and leaves the popup open.
                    if (mCurIndex == index) {
                        return;
                    }
                    // mCurIndex is updated only after this call, so during the rate listener
                    // callback it still holds the old index, while the new one is passed as an
                    // argument.
                    switchDefinition(mMultiRateData.get(index), index);
                    mPopupWindow.dismiss();
                    mCurIndex = index;
                }
            });

            // The red row marks mCurIndex, whether the next button, this grid or setData set it.
            if (mCurIndex == position) {
                view.setBackgroundColor(Color.RED);
            } else {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dkplayer_translucent_color));
            }

            return view;
        }

        class Holder {
            private TextView textView;
        }
    }


    /**
     * Stores the flag in the inherited field; the full-screen button later passes its inverse to
     * toggleFullScreen.
     */
    public void setForceDeviceOrientation(boolean forceDeviceOrientation) {
        this.forceDeviceOrientation = forceDeviceOrientation;

    }

    /**
     * A null array adds nothing. A JSONException from any entry ends the loop, so entries before
     * it stay added and later ones are skipped.
     */
    public void setStyles(JSONArray styles, UZModuleContext moduleContext) {
        if (styles == null) {
            return;
        }


        try {
            for (int i = 0; i < styles.length(); i++) {
                addComponent(styles.getJSONObject(i), moduleContext);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Builds one custom button from a style object and adds it to one of the four overlay
     * containers; each button added by a later call stacks on top of earlier ones.
     */
    private void addComponent(JSONObject style, UZModuleContext moduleContext) throws JSONException {
        int x, y, w, h;
        String alpha, buttonTitle, downImage, bgColor, borderColor, buttonType;
        int code, alignment, radius, fontSize, borderWidth;
        JSONObject rect;
        Boolean autoHidden;

        // Position, size and radius are converted from dip to pixels; textSize and border are used
        // as given.
        x = UZUtility.dipToPix(style.optInt("x", 0));
        y = UZUtility.dipToPix(style.optInt("y", 0));
        w = UZUtility.dipToPix(style.optInt("w", 0));
        h = UZUtility.dipToPix(style.optInt("h", 0));
        alpha = style.optString("alpha", "1.0");

        code = style.optInt("code", 0);
        alignment = style.optInt("alignment", 0);
        radius = UZUtility.dipToPix(style.optInt("radius", 0));
        fontSize = style.optInt("textSize", 12);
        borderWidth = style.optInt("border", 0);

        buttonTitle = style.optString("text", "");
        borderColor = style.optString("borderColor", "#01000000");
        final String textColor = style.optString("textColor", "#01000000");
        bgColor = style.optString("backgroundColor", "#01000000");
        String sbgColor = style.optString("processColor", "#01000000");
        // "rect" is read with getJSONObject, so a style without it throws a JSONException and
        // stops setStyles at this entry.
        rect = style.getJSONObject("rect");
        downImage = style.optString("pic", "");
        buttonType = style.optString("type", "");
        autoHidden = style.optBoolean("autoHidden", true);

        final ImageTextButton imageTextButton = new ImageTextButton(getContext());

        // A "widget" prefix is resolved to a local file path through the module context; an "http"
        // prefix is handed to the button as a URL string; any other value, including the empty
        // default, sets no image.
        if (downImage.startsWith("widget")) {
            imageTextButton.setBackgroundImage(UZUtility.getLocalImage(moduleContext.makeRealPath(downImage)));
        } else if (downImage.startsWith("http")) {
            imageTextButton.setBackground(downImage);
        }

        imageTextButton.setText(buttonTitle);
        imageTextButton.setTextSize(fontSize);
        // Color.parseColor throws IllegalArgumentException on an unknown string, and setStyles
        // catches only JSONException, so a bad color escapes from setStyles.
        imageTextButton.setTextColor(Color.parseColor(textColor));

        // The plain view background is made transparent first, then the button's own background is
        // set from the colors and from alpha parsed as a float, "1.0" by default.
        imageTextButton.setBackgroundColor(Color.TRANSPARENT);

        imageTextButton.setBackgrundColor(bgColor, Float.parseFloat(alpha), sbgColor);
        imageTextButton.setImageRect(rect);
        setLabelTextPosition(imageTextButton.getTextView(), alignment);
        imageTextButton.setRadius(radius);

        imageTextButton.setStrokeWidth(borderWidth);
        imageTextButton.setStrokeColor(Color.parseColor(borderColor));

        // The button is w by h pixels and is placed at x, y through its left and top margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;

        imageTextButton.setTag(code);

        // The click reports the code read from this style, 0 by default, so buttons that share a
        // code cannot be told apart by the listener.
        imageTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    try {
                        JSONObject ret = new JSONObject();
                        ret.put("code", code);
                        ret.put("text", "自定义控件点击事件");
                        listener.onClick(ret);
                    } catch (JSONException e) {
                    }
                }
            }
        });

        // type "small" selects the small-mode containers and any other value, including the empty
        // default, selects the full-screen ones; autoHidden, true by default, chooses the
        // container that follows controller visibility.
        if (autoHidden) {
            if (buttonType.equals("small")) {
                autosmallLayout.addView(imageTextButton, layoutParams);
            } else {
                autofullLayout.addView(imageTextButton, layoutParams);
            }
        } else {
            if (buttonType.equals("small")) {
                smallLayout.addView(imageTextButton, layoutParams);
            } else {
                fullLayout.addView(imageTextButton, layoutParams);
            }
        }

    }

    /**
     * Maps alignment values 0 to 9 to text gravity; any other value leaves the TextView's current
     * gravity unchanged.
     */
    private void setLabelTextPosition(TextView textView, int alignment) {
        //默认居中显示
        //居中
        if (alignment == 0) {
            textView.setGravity(Gravity.CENTER);
        }
        //居上
        else if (alignment == 1) {
            textView.setGravity(Gravity.TOP);
        }
        //居中上
        else if (alignment == 2) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        else if (alignment == 3) {
            textView.setGravity(Gravity.RIGHT);
        }
        //居左
        else if (alignment == 4) {
            textView.setGravity(56);
        }
        //居下左
        else if (alignment == 5) {
            textView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        }
        //居中下
        else if (alignment == 6) {
            textView.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        }
        //居下右
        else if (alignment == 7) {
            textView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        }
        else if (alignment == 8) {
            textView.setGravity(88);
        }
        else if (alignment == 9) {
            textView.setGravity(24);
        }
    }

    /**
     * Only hides the episode button; passing true does not show it again.
     */
    public void showSelect(boolean show) {
        if (!show) {
            mDefinition.setVisibility(GONE);
        }
    }

    /**
     * Only hides the speed button; passing true does not show it again.
     */
    public void showSpeed(boolean show) {
        if (!show) {
            mBeishu.setVisibility(GONE);
        }
    }

    /**
     * Hides the controller and stops progress updates, then hands the chosen item to the rate
     * listener; this view never changes the video source itself, so with no listener set only the
     * hide and stop take effect.
     */
    private void switchDefinition(VideoInfoModel videoInfoModel, int index) {
        mControlWrapper.hide();
        mControlWrapper.stopProgress();
        if (mOnRateSwitchListener != null) {
            mOnRateSwitchListener.onRateChange(videoInfoModel, index);
        }
    }

    /**
     * Replaces any earlier listener; a null listener makes every event below be built or skipped
     * without being delivered.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        /**
         * Receives each event as a JSON object with "code" and "text"; the full-screen event also
         * carries "isFull".
         */
        void onClick(JSONObject jsonObject);
    }

    /**
     * Only one rate listener is held; setting a new one replaces the previous one.
     */
    public void setOnRateSwitchListener(OnRateSwitchListener onRateSwitchListener) {
        mOnRateSwitchListener = onRateSwitchListener;
    }

    /**
     * 视频清晰度切换
     */
    public interface OnRateSwitchListener {
        /**
         * Called with the selected item and its index in the list passed to setData.
         */
        void onRateChange(VideoInfoModel model, int index);
    }

}
