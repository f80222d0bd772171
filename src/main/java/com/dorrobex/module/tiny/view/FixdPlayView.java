/*
 * Embeds a rounded-corner video player that plays a list of items built from a module call's
 * options, and reports playback events back through a callback context. setPlayData must be called
 * first: it stores the call contexts and runs one of two setups, fixdPlay or fixzPlay. Each setup
 * builds the list, wires a MainView into a StandardVideoController and plays the start index.
 * Every switch of item, whether from next, prev, playIndex, a rate switch or playback completion,
 * follows the same steps: release the player, strip the controller's components, then call the
 * private start(bean), which re-adds them and sets the URL. mCurPos is shared by all of these and
 * holds the playing index plus one.
 */
package com.dorrobex.module.tiny.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Toast;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.dorrobex.module.tiny.util.ModuleUtil;
import com.dorrobex.module.tiny.view.component.MainView;
import com.dorrobex.module.tiny.view.component.TitleView;
import com.dorrobex.module.tiny.view.component.VodControlView;
import com.ox.player.exo.player.ExoVideoView;
import com.ox.player.exo.player.VideoView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixdPlayView extends ExoVideoView {

    /**
     * Created in a field initializer, which runs after the View constructor, so getContext() is
     * already available; the same controller is reused for every item.
     */
    private StandardVideoController mController = new StandardVideoController(getContext());
    private List<VideoInfoModel> mBeans;
    private JSONArray mStyles;
    /**
     * Playing index plus one: while index 2 plays it is 3, so next() reads mBeans.get(3) and
     * prev() reads mBeans.get(1).
     */
    private int mCurPos;
    /** The item that start() played last, whose vid and uid the events report. */
    private VideoInfoModel mCurBean;
    /**
     * One MainView is kept for the view's lifetime and re-added to the controller on each
     * start(bean); setData moves its selection to each new index.
     */
    private MainView mControlView = new MainView(getContext());
    /**
     * Receives event JSON through success(ret, false); every send checks it for null first.
     */
    private UZModuleContext listener;
    /**
     * Options of the play call; start(bean) reads autoPlay, showShot and hideControl from it again
     * for each item.
     */
    private UZModuleContext uzContext;
    private TitleView titleView;
    /**
     * Corner radius of the clip in dispatchDraw; 0 leaves square corners.
     */
    private int radius = 0;
    private boolean forceDeviceOrientation;
    private Context mContext;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clips the children, video surface and controls alike, to a rounded rectangle of the
        // measured size before they draw.
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        // From API 28, Canvas rejects clip ops that expand the clip, such as REPLACE, for apps
        // targeting that level, so only the intersecting clipPath is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }
        super.dispatchDraw(canvas);
    }

    public FixdPlayView(Context context) {
        super(context);
    }

    public FixdPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixdPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Must run before any other public method here, since they all use mBeans or uzContext;
     * isFixzOrFix true selects fixzPlay.
     */
    public void setPlayData(UZModuleContext uzContext, UZModuleContext listener, boolean isFixzOrFix, int radius) {
        this.radius = radius;
        this.uzContext = uzContext;
        this.listener = listener;
        this.mContext = uzContext.getContext();
        this.mStyles = uzContext.optJSONArray("styles");
        this.forceDeviceOrientation = uzContext.optBoolean("forceDeviceOrientation", true);
        if (isFixzOrFix) {
            this.fixzPlay();
        } else {
            this.fixdPlay();
        }
    }

    /**
     * Builds the list with getfixdList and applies the display flags; unlike fixzPlay it sets
     * looping, sends code 11 on a rate switch and passes the negated orientation flag to the
     * control view.
     */
    public void fixdPlay() {
        boolean showBottomProcess = uzContext.optBoolean("showBottomProcess", true);
        boolean showSelect = uzContext.optBoolean("showSelect", true);
        boolean showSpeed = uzContext.optBoolean("showSpeed", true);
        final boolean loop = uzContext.optBoolean("loop", false);
        boolean showBack = uzContext.optBoolean("showBack", true);
        setLooping(loop);
        mBeans = ModuleUtil.getfixdList(uzContext);
        setVideoController(mController);//1，准备播放器控制组件,绑定播放器
        mCurPos = uzContext.optInt("index", 0);
        // An index option outside the list makes List.get throw IndexOutOfBoundsException here.
        final VideoInfoModel bean = mBeans.get(mCurPos);//1，准备播放器控制组件,设置列表和位置
        mControlView.mIsShowBottomProgress = showBottomProcess;//1，准备播放器控制组件,准备组件，添加到控制器中
        mControlView.setData(mBeans, mCurPos);
        mControlView.setStyles(mStyles, uzContext);
        mControlView.showSelect(showSelect);
        mControlView.showSpeed(showSpeed);
        mControlView.showBack(showBack);
        mControlView.setForceDeviceOrientation(!forceDeviceOrientation);
        mControlView.setOnProcessListener(progressListener());
        mControlView.setOnRateSwitchListener(new MainView.OnRateSwitchListener() {
            @Override
            public void onRateChange(VideoInfoModel bean, int position) {
                // Keeps the plus-one convention, so after switching to position 4, next() plays
                // item 5.
                mCurPos = position + 1;
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("vid", bean.getVid());
                    ret.put("uid", bean.getUid());
                    ret.put("index", position);
                    ret.put("code", 11);
                    if (listener != null) {
                        listener.success(ret, false);
                    }
                } catch (JSONException e) {
                }
                // Releasing and emptying the controller first lets start(bean) add a fresh set of
                // components to a stopped player.
                release(); //1 先释放播放器播放对象，再配置播放器
                mController.removeAllControlComponent();//2，从控制组件中移除
                start(bean);//3，添加playList的控制组件，id，播放器控制视图区域
            }
        });
        mControlView.setOnActionListener(actionListener());
        // Moves to the plus-one convention before the first start; index 0 gives mCurPos 1.
        mCurPos++;
        start(bean);//播放视频
        addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // With loop on, the player repeats the item itself; a one-item list is not
                // advanced either, since next() would only restart it.
                if (playState == STATE_PLAYBACK_COMPLETED && !loop && mBeans.size() > 1) {
                    next();
                }
            }
        });
    }

    /**
     * Same wiring as fixdPlay but with getfixzList: only showBack is read, looping is not set, and
     * rate switches send no event.
     */
    public void fixzPlay() {
        mBeans = ModuleUtil.getfixzList(uzContext);//1 创建播放列表
        setVideoController(mController);//1，准备播放器控制组件,绑定播放器控制组件
        mCurPos = uzContext.optInt("index", 0);//1，准备播放器控制组件,设置列表和位置
        boolean showBack = uzContext.optBoolean("showBack", true);
        final VideoInfoModel bean = mBeans.get(mCurPos);
        mControlView.showBack(showBack);
        mControlView.setData(mBeans, mCurPos);//1，准备播放器控制组件,准备组件，添加到控制器中
        mControlView.setStyles(mStyles, uzContext);
        mControlView.setForceDeviceOrientation(forceDeviceOrientation);
        mControlView.setOnProcessListener(progressListener());
        mControlView.setOnRateSwitchListener(new MainView.OnRateSwitchListener() {
            @Override
            public void onRateChange(VideoInfoModel bean, int position) {
                mCurPos = position + 1;
                release(); //1 先释放播放器播放对象，再配置播放器
                mController.removeAllControlComponent();//2，从控制组件中移除
                start(bean);//3，添加playList的控制组件，id，播放器控制视图区域
            }
        });
        addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Repeats the steps of next() without its toast and without a loop check; after
                // the last item mCurPos equals the size and playback simply stops.
                if (playState == STATE_PLAYBACK_COMPLETED && mBeans.size() > 1) {
                    if (mCurPos <= mBeans.size() - 1) {
                        VideoInfoModel bean = mBeans.get(mCurPos);
                        mControlView.setData(mBeans, mCurPos);
                        mCurPos++;
                        release(); //1 先释放播放器播放对象，再配置播放器
                        mController.removeAllControlComponent();//2，从控制组件中移除
                        start(bean);//3，添加playList的控制组件，id，播放器控制视图区域
                    }
                }
            }
        });

//add listener to inner component of playlist
        mControlView.setOnActionListener(actionListener());
        mCurPos++;
        start(bean);//播放视频
    }

    /**
     * Reports the playing position to the listener as code 1, with the vid and uid of the item now
     * playing, also after next() or a rate switch.
     */
    private VodControlView.OnProcessListener progressListener() {
        return new VodControlView.OnProcessListener() {
            @Override
            public void onProcessChanged(int progress) {
                try {
                    JSONObject ret = new JSONObject();
                    ret.put("vid", mCurBean.getVid());
                    ret.put("uid", mCurBean.getUid());
                    ret.put("position", progress);
                    ret.put("code", 1);
                    if (listener != null) {
                        listener.success(ret, false);
                    }
                } catch (JSONException e) {
                }
            }
        };
    }

    /**
     * Reports the control view's clicks and play states to the listener, with the vid and uid of the
     * item now playing.
     */
    private MainView.OnActionListener actionListener() {
        return new MainView.OnActionListener() {
            @Override
            public void onClick(JSONObject ret) {
                try {
                    // Adds the ids into the JSON object the control view passed, so that same
                    // object is what the listener receives.
                    ret.put("vid", mCurBean.getVid());
                    ret.put("uid", mCurBean.getUid());
                    if (listener != null) {
                        listener.success(ret, false);
                    }
                } catch (JSONException e) {
                }
            }
        };
    }

    /**
     * Plays mBeans.get(mCurPos), the item after the playing one; with 3 items while index 2 plays,
     * mCurPos is 3 and a toast is shown instead. A one-item list restarts item 0 and leaves
     * mCurPos unchanged.
     */
    public void next() {
        if (mBeans.size() > 1) {
            if (mCurPos <= mBeans.size() - 1) {
                VideoInfoModel bean = mBeans.get(mCurPos);
                mControlView.setData(mBeans, mCurPos);
                mCurPos++;
                release(); //1 先释放播放器播放对象，再配置播放器
                mController.removeAllControlComponent();//2，从控制组件中移除
                start(bean);//3，添加playList的控制组件，id，播放器控制视图区域
            } else {
                Toast.makeText(getContext(), "没有下一集了!", Toast.LENGTH_LONG).show();
            }
        } else {
            VideoInfoModel bean = mBeans.get(0);
            mControlView.setData(mBeans, 0);
            release(); //1 先释放播放器播放对象，再配置播放器
            mController.removeAllControlComponent();//2，从控制组件中移除
            start(bean);//3，添加playList的控制组件，id，播放器控制视图区域
        }
    }

    public void prev() {
        if (mBeans.size() > 1) {
            // Reads index mCurPos - 2, the item before the playing one; while index 0 plays
            // mCurPos is 1, so the check fails and a toast is shown.
            if (mCurPos <= mBeans.size() && mCurPos - 2 >= 0) {
                VideoInfoModel bean = mBeans.get(mCurPos - 2);
                mControlView.setData(mBeans, mCurPos - 2);
                mCurPos--;
                release(); //1 先释放播放器播放对象，再配置播放器
                mController.removeAllControlComponent();//2，从控制组件中移除
                start(bean);//3，添加playList的控制组件，id，播放器控制视图区域
            } else {
                Toast.makeText(getContext(), "没有上一集了!", Toast.LENGTH_LONG).show();
            }
        } else {
            VideoInfoModel bean = mBeans.get(0);
            mControlView.setData(mBeans, 0);
            release(); //1 先释放播放器播放对象，再配置播放器
            mController.removeAllControlComponent();//2，从控制组件中移除
            start(bean);//3，添加playList的控制组件，id，播放器控制视图区域
        }
    }

    /**
     * For lists of more than one item an out-of-range pos does nothing; a one-item list ignores
     * pos and restarts item 0.
     */
    public void playIndex(int pos) {
        if (mBeans.size() > 1) {
            if (mCurPos <= mBeans.size() && pos >= 0 && pos < mBeans.size()) {
                VideoInfoModel bean = mBeans.get(pos);
                mControlView.setData(mBeans, pos);
                mCurPos = pos + 1;
                release(); //1 先释放播放器播放对象，再配置播放器
                mController.removeAllControlComponent();//2，从控制组件中移除
                start(bean);//3，添加playList的控制组件，id，播放器控制视图区域
            }
        } else {
            VideoInfoModel bean = mBeans.get(0);
            mControlView.setData(mBeans, 0);
            release(); //1 先释放播放器播放对象，再配置播放器
            mController.removeAllControlComponent();//2，从控制组件中移除
            start(bean);//3，添加playList的控制组件，id，播放器控制视图区域
        }
    }

    /**
     * 开始播放，放在最后
     */
    private void start(VideoInfoModel bean) {
        // Set first so progress and action events report the new item's vid and uid.
        mCurBean = bean;
        boolean autoPlay = uzContext.optBoolean("autoPlay", true);
        boolean showShot = uzContext.optBoolean("showShot", true);
        String title = bean.getTitle();
        boolean live = bean.isLive();
        String url = bean.getUrl();
        // A new TitleView is made per item, since the controller was emptied before each call.
        titleView = new TitleView(getContext());
        titleView.setTitle(title);
        mController.showShot(showShot);

        mController.addDefaultControlComponent(titleView, live, mControlView, uzContext, bean, listener);
        boolean hideControl = uzContext.optBoolean("hideControl", false);
        // hideControl strips the components just added, leaving only the video.
        if (hideControl) {
            mController.removeAllControlComponent();
        }

        setUrl(url);
        // Without autoPlay the URL is set, but the inherited start() must be called later for
        // playback to begin.
        if (autoPlay) {
            start();
        }
    }


    public void enterFullScreen() {
        if (mControlView != null) {
            // Passes the negated flag, as fixdPlay does for setForceDeviceOrientation.
            mControlView.toggleFullScreen(!forceDeviceOrientation);
        }
    }

    public boolean isLock() {
        if (mController != null) {
            return mController.isLocked();
        } else {
            return false;
        }
    }

    /**
     * Changes only the list entry; an item already playing keeps its URL until it is started
     * again.
     */
    public void updateData(int pos, VideoInfoModel model) {
        // Replaces an item only when pos is inside the list.
        if (pos >= 0 && this.mBeans.size() > pos) {
            this.mBeans.set(pos, model);
        }

    }

    /**
     * Swaps the list reference without touching mCurPos or the control view, so next() and prev()
     * index into the new list from the old position.
     */
    public void updateAll(List<VideoInfoModel> models) {
        this.mBeans = models;
    }

    public void clean() {
        // Pauses, then releases the player; mBeans and mCurPos keep their values.
        pause();
        release();
    }
}
