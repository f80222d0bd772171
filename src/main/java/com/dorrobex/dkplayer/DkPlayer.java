/*
 * Exposes a video player to script code as a module. jsmethod_open builds one VideoView with a
 * StandardVideoController from the JSON options, inserts it into the current window and reports
 * "open" through the open call's context, and later script calls act on that single view. The open
 * context is stored so jsmethod_release can report "close" through it. A separate listener context
 * receives play and player state events from mOnStateChangeListener. A remote cover image is
 * fetched on a background thread by netPicToBmp, which posts the result to a Handler created in
 * open, so the controller gets the thumbnail on that handler's thread. Most script methods use
 * videoView directly, so open comes first, and release ends the cycle by nulling the view and
 * controller.
 */
package com.dorrobex.dkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.dorrobex.dkplayer.ui.StandardVideoController;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class DkPlayer extends UZModule {
    //播放器对象 - VideoView
    private VideoView videoView = null;
    //controller
    private StandardVideoController controller;
    //播放源
    private String url;
    /**
     * Written by the background cover fetch in jsmethod_open with the 1600x900 scaled bitmap, or
     * null when the fetch or decode fails.
     */
    private Bitmap coverBitmap;

    /**
     * Each module instance has its own, and netPicToBmp sends its result through it.
     */
    private Handler handler;

    /**
     * Context of the jsmethod_open call, kept so jsmethod_release can send its "close" result to
     * the same callback that received "open".
     */
    private UZModuleContext openmoduleContext;
    /**
     * Callback context for state events; each addOnVideoViewStateChangeListener call replaces it,
     * so only the latest call's context receives events.
     */
    private UZModuleContext moduleContextListener;

    /**
     * Only passes the host web view to UZModule; no player exists until jsmethod_open runs.
     */
    public DkPlayer(UZWebView webView) {
        super(webView);
    }

    @Override
    protected void onClean() {
        // On module cleanup the player is released and its view removed. Pending thumbnail
        // messages are dropped so the handler does not set a cover afterwards. Nothing happens
        // when no player was opened.
        super.onClean();
        if (videoView != null) {
            videoView.release();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            removeViewFromCurWindow(videoView);
        }
    }

    /**
     * 打开播放器，弹出控件，必须调用
     *
     * @param moduleContext
     */
    public void jsmethod_open(final UZModuleContext moduleContext) {
        // A second open while a player exists returns without any callback; jsmethod_release must
        // set videoView to null before a new player can be built.
        if (videoView != null) {
            return;
        }
        //保存
        openmoduleContext = moduleContext;
        //位置与尺寸
        JSONObject sizeObj = moduleContext.optJSONObject("rect");
        // A missing rect falls back to an empty object so every optInt default applies: x=0, y=0,
        // w=0, h=200.
        if (sizeObj == null) {
            sizeObj = new JSONObject();
        }
        int left = sizeObj.optInt("x", 0);
        int top = sizeObj.optInt("y", 0);
        int width = sizeObj.optInt("w", 0);
        int height = sizeObj.optInt("h", 200);
        String fixedOn = moduleContext.optString("fixedOn");
        boolean fixed = moduleContext.optBoolean("fixed", true);
        moduleContext.optString("rightBtn");
        //width,height处理
        if (width == 0) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height == 0) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        //VideoView初始化
        videoView = new VideoView(context());
        controller = new StandardVideoController(context());
        //是否是直播流
        boolean isLive = moduleContext.optBoolean("isLive", false);
        //title如果为空，则使用url
        String title = moduleContext.optString("title", moduleContext.optString("url"));
        controller.addDefaultControlComponent(title, isLive);
        //enableOrientation为true或false来自动适应横竖屏
        controller.setEnableOrientation(moduleContext.optBoolean("enableOrientation", false));
        // Attaching the controller here lets the later setThumb, setTitleView and isLocked calls
        // on controller act on this view's UI.
        videoView.setVideoController(controller);
        //添加封面文件
        final String coverImg = moduleContext.optString("coverImg");
        // Paths starting with widget or fs are local: makeRealPath resolves them and the image is
        // loaded synchronously on this thread. Any other value is treated as a URL and fetched on
        // a background thread.
        if (coverImg.startsWith("widget") || coverImg.startsWith("fs")) {
            Bitmap bitmap = UZUtility.getLocalImage(moduleContext.makeRealPath(coverImg));
            controller.setThumb(bitmap);
        } else {
            // The handler is created on the calling thread, so the thumbnail is set on that
            // thread's looper. what == 1 carries the bitmap in obj; what == 0 (failure) is ignored.
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (controller == null) return false;
                    if (msg.what == 1) {
                        controller.setThumb((Bitmap) msg.obj);
                    }
                    return false;
                }
            });
            // The fetch blocks, so it runs on a new thread. netPicToBmp posts to handler, which is
            // assigned above before the thread starts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The handler takes the bitmap from its message, which may come before this
                    // assignment.
                    coverBitmap = netPicToBmp(coverImg);
                }
            }).start();
        }
        //播放源
        url = moduleContext.optString("url");
        // The url field keeps the current source so jsmethod_setUrl can skip reloading an
        // identical url.
        videoView.setUrl(url);
        //播放
        boolean autoPlay = moduleContext.optBoolean("autoPlay", true);
        if (autoPlay) {
            videoView.start();
        }
        boolean enableFull = moduleContext.optBoolean("enableFull", false);
        if (enableFull) {
            // Runs before the view is inserted into the window. The video size is not known yet, so
            // the orientation is chosen again once the video plays.
            startFullScreenDirectly();
            // A one-shot listener. It removes itself on the first STATE_PLAYING. If the view is
            // still full screen, it calls startFullScreenDirectly again so the width/height check
            // sees the real video size; for example, a 1920x1080 video then turns the activity to
            // landscape.
            videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    if (playState == VideoView.STATE_PLAYING) {
                        videoView.removeOnStateChangeListener(this);
                        if (videoView.isFullScreen()) {
                            startFullScreenDirectly();
                        }
                    }
                }
            });
        }
        //container设置
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        boolean animation = moduleContext.optBoolean("animation", false);
        if (animation) {
            // Slides in from the right: x goes from one parent width (1f) to 0 over 500 ms while y
            // stays at 0.
            Animation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
            );
            anim.setDuration(500);
            videoView.setAnimation(anim);
        }
        //添加
        insertViewToCurWindow(videoView, params, fixedOn, fixed);
        JSONObject ret = new JSONObject();
        try {
            ret.put("playerState", "open");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(ret, false);
    }

    /**
     * js method , setUrl
     *
     * @param moduleContext
     */
    public void jsmethod_setUrl(UZModuleContext moduleContext) {
        //设置url，在开启播放器后立即播放
        if (videoView != null && controller != null) {
            // Only a different url reloads the player. The player is released, given the new url
            // and a title, and started unless autoPlay is false. The same url does nothing, not
            // even a title change, and before open the whole method does nothing.
            if (!url.equals(moduleContext.optString("url"))) {
                url = moduleContext.optString("url");
                videoView.release();
                // The title falls back to the new url when the title option is absent.
                String title = moduleContext.optString("title", url);
                videoView.setUrl(url);
                controller.setTitleView(title);
                boolean autoPlay = moduleContext.optBoolean("autoPlay", true);
                if (autoPlay) {
                    videoView.start();
                }
            }
        }
    }

    /**
     * js method , start
     *
     * @param moduleContext
     */
    public void jsmethod_start(UZModuleContext moduleContext) {
        videoView.start();
    }

    /**
     * js method , replay
     *
     * @param moduleContext
     */
    public void jsmethod_replay(UZModuleContext moduleContext) {
        // resetPosition defaults to true when the option is absent.
        boolean resetPosition = moduleContext.optBoolean("resetPosition", true);
        videoView.replay(resetPosition);
    }

    /**
     * js method , seekTo
     *
     * @param moduleContext
     */
    public void jsmethod_seekTo(UZModuleContext moduleContext) {
        // optLong gives 0 for a missing seek key, so a bare seekTo goes to position 0.
        long position = moduleContext.optLong("seek");
        videoView.seekTo(position);
    }

    /**
     * js method , pause
     *
     * @param moduleContext
     */
    public void jsmethod_pause(UZModuleContext moduleContext) {
        //暂停
        videoView.pause();
    }

    /**
     * js method , resume
     *
     * @param moduleContext
     */
    public void jsmethod_resume(UZModuleContext moduleContext) {
        //继续播放
        videoView.resume();
    }

    /**
     * js method , release
     *
     * @param moduleContext
     */
    public void jsmethod_release(UZModuleContext moduleContext) {
        // The view is removed before release. Afterwards videoView and controller are null, so
        // open may build a new player, and the handler callback ignores a late thumbnail because
        // controller is null.
        removeViewFromCurWindow(videoView);
        videoView.release();
        videoView = null;
        controller = null;
        JSONObject ret = new JSONObject();
        try {
            ret.put("playerState", "close");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the stored open context, not this call's context, so the close state reaches the
        // callback that jsmethod_open used.
        openmoduleContext.success(ret, false);
    }

    /**
     * js method , startFullScreen
     *
     * @param moduleContext
     */
    public void jsmethod_startFullScreen(UZModuleContext moduleContext) {
        // Shares the enableFull path, so the requested orientation follows the current video size.
        startFullScreenDirectly();
    }

    public ModuleResult jsmethod_isLock_sync(UZModuleContext moduleContext) {
        // Synchronous: the controller's lock state is returned to script directly as the call's
        // result.
        return new ModuleResult(controller.isLocked());
    }

    /**
     * js method , stopFullScreen
     *
     * @param moduleContext
     */
    public void jsmethod_stopFullScreen(UZModuleContext moduleContext) {
        videoView.stopFullScreen();
    }

    /**
     * js method , isFullScreen
     *
     * @param moduleContext
     */
    public ModuleResult jsmethod_isFullScreen_sync(UZModuleContext moduleContext) {
        // Synchronous: returns whether the view is currently full screen.
        return new ModuleResult(videoView.isFullScreen());
    }

    /**
     * js method , getCurrentPosition
     *
     * @param moduleContext
     */
    public void jsmethod_getCurrentPosition(UZModuleContext moduleContext) {
        long currentPosition = videoView.getCurrentPosition();
        JSONObject ret = new JSONObject();
        try {
            // The result key is CurrentPosition, with a capital C.
            ret.put("CurrentPosition", currentPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(ret, false);
    }

    /**
     * Finds the hosting Activity from the module context; without one, neither orientation nor
     * full screen changes. A width greater than height, such as 1920x1080, requests landscape. Any
     * other size, such as 720x1280 or 1080x1080, leaves orientation unspecified before the view
     * enters full screen.
     */
    private void startFullScreenDirectly() {
        //全屏
        Activity activity = PlayerUtils.scanForActivity(context());
        if (activity == null) {
            return;
        }
        int[] videoSize = videoView.getVideoSize();
        if (videoSize[0] > videoSize[1]) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        videoView.startFullScreen();
    }

    /**
     * A single shared instance, so the add and remove script methods refer to the same object.
     * Each handled play state is sent to moduleContextListener as {playState: "STATE_..."}. Normal
     * and full-screen player states are sent as {playerState: "unfull"} and {playerState: "full"}.
     * Any state not listed in the switches sends nothing.
     */
    private final VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {

        /**
         * 播放状态改变
         *
         * @param playState 播放状态：
         *                  <ul>
         *                  <li>{@link VideoView#STATE_IDLE}</li>
         *                  <li>{@link VideoView#STATE_PLAYING}</li>
         *                  <li>{@link VideoView#STATE_PAUSED}</li>
         *                  <li>{@link VideoView#STATE_PREPARED}</li>
         *                  <li>{@link VideoView#STATE_BUFFERING}</li>
         *                  <li>{@link VideoView#STATE_BUFFERED}</li>
         *                  <li>{@link VideoView#STATE_ERROR}</li>
         *                  <li>{@link VideoView#STATE_PLAYBACK_COMPLETED}</li>
         *                  </ul>
         */
        @Override
        public void onPlayStateChanged(int playState) {
            // The string sent is the constant's name, so script code matches on values such as
            // "STATE_PLAYING".
            switch (playState) {
                case VideoView.STATE_IDLE://初始状态
                    JSONObject idle = new JSONObject();
                    try {
                        idle.put("playState", "STATE_IDLE");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(idle, false);
                    break;
                case VideoView.STATE_PREPARING://初始化
                    JSONObject preparing = new JSONObject();
                    try {
                        preparing.put("playState", "STATE_PREPARING");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(preparing, false);
                    break;
                case VideoView.STATE_PREPARED:
                    JSONObject prepared = new JSONObject();
                    try {
                        prepared.put("playState", "STATE_PREPARED");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(prepared, false);
                    break;
                case VideoView.STATE_PLAYING://播放中
                    JSONObject playing = new JSONObject();
                    try {
                        playing.put("playState", "STATE_PLAYING");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(playing, false);
                    break;
                case VideoView.STATE_PAUSED://暂停
                    JSONObject paused = new JSONObject();
                    try {
                        paused.put("playState", "STATE_PAUSED");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(paused, false);
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED://播放完成
                    JSONObject completed = new JSONObject();
                    try {
                        completed.put("playState", "STATE_PLAYBACK_COMPLETED");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(completed, false);
                    break;
                case VideoView.STATE_ERROR:
                    JSONObject error = new JSONObject();
                    try {
                        error.put("playState", "STATE_ERROR");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(error, false);
                    break;
                case VideoView.STATE_BUFFERING:
                    JSONObject buffering = new JSONObject();
                    try {
                        buffering.put("playState", "STATE_BUFFERING");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(buffering, false);
                    break;
                case VideoView.STATE_BUFFERED:
                    JSONObject buffered = new JSONObject();
                    try {
                        buffered.put("playState", "STATE_BUFFERED");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(buffered, false);
                    break;
            }
        }

        /**
         * 播放器状态改变
         *
         * @param playerState 播放器状态{@link VideoView#PLAYER_NORMAL}、{@link VideoView#PLAYER_FULL_SCREEN}、{@link VideoView#PLAYER_TINY_SCREEN}。
         */
        @Override
        public void onPlayerStateChanged(int playerState) {
            // Uses the playerState key, the same key as the "open" and "close" results, though
            // those go to the open context instead of the listener context.
            switch (playerState) {
                case VideoView.PLAYER_NORMAL://普通屏幕
                    JSONObject normal = new JSONObject();
                    try {
                        normal.put("playerState", "unfull");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(normal, false);
                    break;
                case VideoView.PLAYER_FULL_SCREEN://全屏
                    JSONObject full = new JSONObject();
                    try {
                        full.put("playerState", "full");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContextListener.success(full, false);
                    break;
            }
        }
    };

    /**
     * js method , addOnVideoViewStateChangeListener
     *
     * @param moduleContext
     */
    public void jsmethod_addOnVideoViewStateChangeListener(UZModuleContext moduleContext) {
        // The context is stored before registering so the first event already has a callback to go
        // to.
        moduleContextListener = moduleContext;
        videoView.addOnStateChangeListener(mOnStateChangeListener);
    }

    /**
     * js method , removeOnVideoViewStateChangeListener
     *
     * @param moduleContext
     */
    public void jsmethod_removeOnVideoViewStateChangeListener(UZModuleContext moduleContext) {
        // Only the listener is detached; the stored context is kept but receives no further
        // events.
        videoView.removeOnStateChangeListener(mOnStateChangeListener);
    }

    /**
     * js method , screenShot
     *
     * @param moduleContext
     */
    public void jsmethod_screenShot(UZModuleContext moduleContext) {
        //截图bitmap
        Bitmap bitmap = videoView.doScreenShot();
        // On success the saved path goes in ret and fail stays empty. On a null screenshot ret
        // stays empty and fail holds err "failed".
        JSONObject ret = new JSONObject();
        JSONObject fail = new JSONObject();
        if (bitmap != null) {
            //保存文件
            String savePath = saveBitmap(context(), bitmap);
            try {
                ret.put("savePath", savePath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                fail.put("err", "failed");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Both objects are passed in one call whichever branch ran.
        moduleContext.error(ret, fail, false);
    }

    private static String generateFileName() {
        // A random UUID gives each screenshot a new file name, so earlier screenshots are not
        // overwritten.
        return UUID.randomUUID().toString();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under the app's internal files directory and
     * returns its absolute path. Returns null when creating or writing the file throws an
     * IOException.
     */
    public static String saveBitmap(Context context, Bitmap b) {
        String path = context.getFilesDir().getPath();
        File file;
        try {
            file = new File(path, generateFileName() + ".jpg");
            if (!file.exists()) {
                // Parent directories are created first so createNewFile can succeed.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Blocking network fetch, so it must run off the main thread. It always posts exactly one
     * message to the module's handler: 1 with the bitmap on success, 0 on decode or I/O failure.
     */
    public Bitmap netPicToBmp(final String url) {
        // One Message is filled on whichever branch runs, and that branch sends it.
        Message message = new Message();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // decodeStream gives null for data it cannot decode as an image, which is reported as
            // what 0, like an I/O error.
            if (bitmap == null) {
                message.what = 0;
                handler.sendMessage(message);
                return null;
            }
            // 缩放网络图片为 1600x900
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(1600f / bitmapWidth, 900f / bitmapHeight);
            // The final true turns on filtering for smoother resampling.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            message.what = 1;
            message.obj = bitmap;
            handler.sendMessage(message);
            return bitmap;
        } catch (IOException e) {
            message.what = 0;
            handler.sendMessage(message);
            return null;
        } finally {
            // The connection is disconnected on every exit path, after the message has been sent.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
