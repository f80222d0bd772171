/*
 * Bridges a web-view script layer to a screen-casting SDK: script calls named jsmethod_* search
 * for receivers, connect, play media, mirror the screen and handle interactive ads, and results go
 * back as JSON through UZModuleContext callbacks. jsmethod_initLeCast must run first, because it
 * creates the service manager, the player and the shared device cache, and every other entry point
 * except the constructor checks for it through checkIsInit. Immediate replies are sent inside each
 * method. Later events from the SDK's browse, connect and player listeners go through runOnUi to
 * whichever context was last stored in mBrowseCallback, mConnectCallback or mPlayingCallback. A
 * newer call of the same kind therefore takes over that event stream.
 */
package com.velveren.lecast;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.InteractiveAdListener;
import com.hpplay.sdk.source.api.LelinkPlayer;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.ILelinkServiceManager;
import com.hpplay.sdk.source.browse.api.IPinCodeListener;
import com.hpplay.sdk.source.browse.api.IQRCodeListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceManager;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeCast extends UZModule {
    /**
     * Log tag used by every Log call in this class.
     */
    public static final String TAG = "lecast";
    /**
     * Static handle to the most recently constructed instance, reassigned by each constructor
     * call.
     */
    public static LeCast mLeCast;
    /**
     * Set to true when a mirror command is sent. Nothing in this class reads it back.
     */
    private boolean mIsMirror = false;
    /**
     * Gates onBrowse: the cached device list is replaced only while this is true. jsmethod_browse
     * sets it and jsmethod_stopBrowse clears it.
     */
    private boolean mIsBrowsing = false;
    /********************        搜索   **********************************/
    private ILelinkServiceManager mLelinkServiceManager;                        //乐播设备管理类
    /**
     * Null until jsmethod_initLeCast assigns it. After that, onBrowse refills it while searching,
     * and connect and direct play look devices up in it by IP.
     */
    private List<LelinkServiceInfo> mLelinkServiceInfos;                        //存储已经搜索到的设备
    /********************        连接   **********************************/
    private LelinkPlayer mLelinkPlayer;                                         //乐播连接设备和播放类
    /********************        广告、弹幕   **********************************/
    private DemoAdListener mDemoAdListener;                                     //广告监听器
    /**
     * Filled only by DemoAdListener.onAdLoaded. While it is null, the two ad-report methods refuse
     * and reply with result 0.
     */
    private AdInfo mAdInfo;                                                     //存储广告信息
    /********************        回调   **********************************/
    private UZModuleContext mBrowseCallback;                                    //搜索回调
    /**
     * Receives onConnect and onDisconnect events. It is overwritten by connect, QRconnect,
     * pinConnect and disConnect, so only the latest of those calls hears later connection changes.
     */
    private UZModuleContext mConnectCallback;                                   //连接回调
    /**
     * Target of every player-listener event (statuses 1 to 25). It is replaced by each play or
     * startMirror call, even one that then fails validation.
     */
    private UZModuleContext mPlayingCallback;                                   //其它播放操作回调


    /**
     * Only stores this instance in the static handle and logs; the SDK objects are created later
     * by jsmethod_initLeCast.
     */
    public LeCast(UZWebView uzWebView) {
        super(uzWebView);
        mLeCast = this;
        Log.d(TAG, "===============LeCast LeCast================== ");
    }

    /**
     * 广告关闭
     *
     * @param moduleContext
     *
     * @action 参数：(状态：int值， 时长：int值)
     */
    public void jsmethod_onInteractiveAdClosed(UZModuleContext moduleContext) {
        // checkIsInit returns true after it has already replied "not initialised", so the method
        // only needs to return.
        if (checkIsInit(moduleContext)) return;
        // Without ad info from onAdLoaded there is nothing to report the close against, so the
        // method replies with result 0 and keeps mLelinkPlayer untouched.
        if (mAdInfo == null) {
            moduleContext.success(getResultJson(0, "\u6ca1\u6709\u8bbe\u7f6e\u5e7f\u544a\u76d1\u542c\u5668\u6216\u76d1\u542c\u5668\u6ca1\u6709\u6536\u5230\u56de\u8c03"), true);
            return;
        }
        // Only a status of exactly 1 is passed on as 1. Any other value, for example 2 or a
        // missing field read as 0, is sent to the SDK as 0.
        int status = moduleContext.optInt("status");
        int duration = moduleContext.optInt("duration");                        //获取时长
        Log.d(TAG, "status = " + status);
        // Reports the close of the stored ad with the duration taken from the caller. The success
        // reply below does not depend on any SDK result.
        mLelinkPlayer.onAdClosed(mAdInfo, duration, (status == 1) ? 1 : 0);
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("result", 1);
            moduleContext.success(dataJson, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告展示
     *
     * @param moduleContext
     *
     * @action 参数：(状态：int值)
     */
    public void jsmethod_onInteractiveAdShow(UZModuleContext moduleContext) {
        // Same guards as the close report: the module must be initialised and an ad must already
        // have been loaded.
        if (checkIsInit(moduleContext)) return;
        if (mAdInfo == null) {
            moduleContext.success(getResultJson(0, "\u6ca1\u6709\u8bbe\u7f6e\u5e7f\u544a\u76d1\u542c\u5668\u6216\u76d1\u542c\u5668\u6ca1\u6709\u6536\u5230\u56de\u8c03"), true);
            return;
        }
        // The status is normalised the same way as on close: 1 stays 1, and every other value
        // becomes 0.
        int status = moduleContext.optInt("status");
        Log.d(TAG, "status = " + status);
        mLelinkPlayer.onAdShow(mAdInfo, (status == 1) ? 1 : 0);
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("result", 1);
            moduleContext.success(dataJson, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置广告监听器
     *
     * @param moduleContext
     */
    public void jsmethod_setInteractiveAdListener(UZModuleContext moduleContext) {
        // Registers the ad listener. The listener is only created on the first call, and later
        // calls register the same instance again.
        if (checkIsInit(moduleContext)) return;
        if (mDemoAdListener == null) {
            mDemoAdListener = new DemoAdListener();
        }
        // After this call, the SDK's onAdLoaded stores AdInfo into mAdInfo, which the show and
        // close reports need.
        mLelinkPlayer.setInteractiveAdListener(mDemoAdListener);                //设置广告监听器
        try {

            JSONObject dataJson = new JSONObject();
            dataJson.put("result", 1);
            moduleContext.success(dataJson, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断设备是否支持弹幕
     *
     * @param moduleContext
     */
    public void jsmethod_isSupportDanmuku(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        // The SDK's boolean is turned into 1 or 0 for the script side.
        boolean isSupport = mLelinkPlayer.isSupportDanmuku();                  //是否支持弹幕
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("result", isSupport ? 1 : 0);
            moduleContext.success(dataJson, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 音量+
     *
     * @param moduleContext
     */
    public void jsmethod_addVolume(UZModuleContext moduleContext) {
        // The volume, seek and transport methods below send no reply of their own. Their outcome
        // arrives as player-listener events on mPlayingCallback, for example onVolumeChanged with
        // status 24.
        if (checkIsInit(moduleContext)) return;
        mLelinkPlayer.addVolume();
    }

    /**
     * 音量-
     *
     * @param moduleContext
     */
    public void jsmethod_subVolume(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        mLelinkPlayer.subVolume();
    }

    /**
     * 跳播
     *
     * @param moduleContext
     *
     * @action 参数：(progress)
     */
    public void jsmethod_seekTo(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        // The value goes to seekTo unchanged. Completion is reported by onSeekComplete as status
        // 6, together with the position.
        int progress = moduleContext.optInt("progress");                        //获取要跳播的位置
        Log.d(TAG, "progress = " + progress);
        mLelinkPlayer.seekTo(progress);
    }

    /**
     * 停止播放
     *
     * @param moduleContext
     */
    public void jsmethod_stop(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        mLelinkPlayer.stop();
    }

    /**
     * 恢复播放
     *
     * @param moduleContext
     */
    public void jsmethod_resume(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        mLelinkPlayer.resume();
    }

    /**
     * 暂停播放
     *
     * @param moduleContext
     */
    public void jsmethod_pause(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        mLelinkPlayer.pause();
    }

    /**
     * 播放文件
     *
     * @param moduleContext
     *
     * @action 参数(文件类型：int类型:1音频，2图片，3视频，投屏码（可为空）：String类型，播放路径类型：int类型：0传图播放，1直接播放，
     *         如果为直接播放，则按直接播放的IP在已搜索到的设备中查找目标设备，直接播放的ip：String类型
     *         本地地址：String类型，网络地址：String类型)
     */
    public void jsmethod_play(UZModuleContext moduleContext) {
        // Validates the device and the media, builds a LelinkPlayerInfo and starts playback.
        // Success arrives only later through the player listener, while every failure is answered
        // at once with result 0.
        if (checkIsInit(moduleContext)) return;
        // Only 1 and 0 select a device check. Any other value skips both checks and continues
        // straight to the media validation.
        int directPlay = moduleContext.optInt("directPlay");                    //获取播放类型，0：传图播放，1：直接播放，默认0
        Log.d(TAG, "directPlay = " + directPlay);
        LelinkServiceInfo targetInfo = null;
        // Direct play needs a device from the browse cache, matched by IP without regard to case.
        // When several entries share that IP, the loop keeps the last one.
        if (directPlay == 1) {                                                  //直接播放必须先搜索到设备
            String connectedTargetIp = moduleContext.optString("connectedTargetIp");
            Log.d(TAG, "connectedTargetIp = " + connectedTargetIp);
            if (TextUtils.isEmpty(connectedTargetIp)) {
                moduleContext.success(getResultJson(0, "\u4f20\u53c2\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u53c2\u6570"),false);
                return;
            }
            // The cache is null until initialisation, so a null cache is treated as "no device
            // found".
            boolean isFinddevice = false;
            if (mLelinkServiceInfos == null) {
                isFinddevice = false;
            } else {
                for (LelinkServiceInfo info : mLelinkServiceInfos) {            //有搜到相应的设备
                    if (info.getIp() != null && info.getIp().equalsIgnoreCase(connectedTargetIp)) {
                        isFinddevice = true;
                        targetInfo = info;
                    }
                }
            }
            // When the IP is missing from the cache, the reply is result 0 and mPlayingCallback
            // stays as it was.
            if (!isFinddevice) {
                moduleContext.success(getResultJson(0, "\u6ca1\u6709\u627e\u5230\u6307\u5b9aip\u7684\u8bbe\u5907"),false);
                return;
            }
            if (targetInfo == null) {
                moduleContext.success(getResultJson(0, "\u6ca1\u6709\u627e\u5230\u6307\u5b9aip\u7684\u8bbe\u5907,\u8bf7\u5148\u641c\u7d22\u8bbe\u5907"),false);
                return;
            }
        } else if (directPlay == 0) {                                           //传图播放，必须判断当前是否有连接设备
            // Normal play needs at least one connected device. The list comes from the player, not
            // from the browse cache.
            List<LelinkServiceInfo> lelinkServiceInfos = mLelinkPlayer.getConnectLelinkServiceInfos();
            if (lelinkServiceInfos == null || lelinkServiceInfos.isEmpty()) {
                try {
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("result", 0);
                    dataJson.put("msg", "\u8bf7\u5148\u8fde\u63a5\u8bbe\u5907");
                    moduleContext.success(dataJson, true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        // The context is stored before the media parameters are checked, so even a call that then
        // fails becomes the target of later player events.
        mPlayingCallback = moduleContext;                                       //保存返回回调

        /********************        获取数据   **********************************/
        int mediaType = moduleContext.optInt("mediaType");                      //获取要播放的媒体文件类型；1： 音频，2：图片，3：视频
        String localUrl = moduleContext.optString("localUrl");                  //获取本地路径
        String netUrl = moduleContext.optString("netUrl");                      //获取网络路径
        String screenCode = moduleContext.optString("screenCode");              //获取投屏码
        Log.d(TAG, "MediaType = " + mediaType);
        Log.d(TAG, "localUrl = " + localUrl);
        Log.d(TAG, "netUrl = " + netUrl);
        Log.d(TAG, "screenCode = " + screenCode);

        /********************        数据处理   **********************************/
        if (TextUtils.isEmpty(localUrl) && TextUtils.isEmpty(netUrl)) {
            moduleContext.success(getResultJson(0, "localUrl\u6216netUrl\u4f20\u53c2\u9519\u8bef"),false);
            return;
        }
        // Rejects the call unless mediaType is 1, 2 or 3. This check has to run before the mapping
        // below, whose fallback value would otherwise reach the SDK.
        if (mediaType != 1 && mediaType != 2 && mediaType != 3) {
            moduleContext.success(getResultJson(0, "mediaType\u4f20\u53c2\u9519\u8bef"),false);
            return;
        }
        /********************        数据转换   **********************************/
        int type = 0;
        // The value mapped here is known to be 1, 2 or 3, because the earlier check returned for
        // anything else.
        if (mediaType == 1) {
            type = 101;                                                         //音频
        } else if (mediaType == 2) {
            type = 102;                                                         //图片
        } else if (mediaType == 3) {
            type = 103;                                                         //视频
        }
        if (!TextUtils.isEmpty(localUrl) && (localUrl.startsWith("widget://") || localUrl.startsWith("fs://"))) {
            localUrl = makeRealPath(localUrl);
        }
        /********************        执行播放操作   **********************************/
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();             //创建播放类
        // Only direct play names the target device here. In mode 0 the info carries no device.
        if (directPlay == 1) {
            lelinkPlayerInfo.setLelinkServiceInfo(targetInfo);                  //设置要播放的设备
        }
        // For example, mediaType 3 arrives here as type 103.
        lelinkPlayerInfo.setType(type);
        // When both URLs are given, the local path wins and netUrl is ignored.
        if (!TextUtils.isEmpty(localUrl)) {                                     //设置要播放的本地地址
            lelinkPlayerInfo.setLocalPath(localUrl);
            Log.d(TAG, "\u64ad\u653e\u672c\u5730\u6587\u4ef6");
        } else {                                                                //设置要播放的网络地址
            lelinkPlayerInfo.setUrl(netUrl);
            Log.d(TAG, "\u64ad\u653e\u7f51\u7edc\u6587\u4ef6");
        }
        //投屏码
        lelinkPlayerInfo.setOption(65542, TextUtils.isEmpty(screenCode) ? "" : screenCode);
        // The data source has to be set before start(), because start() plays whatever source was
        // set last.
        mLelinkPlayer.setDataSource(lelinkPlayerInfo);                          //添加播放参数
        mLelinkPlayer.start();                                                  //开始播放

    }

    /**
     * 停止镜像
     *
     * @param moduleContext
     */
    public void jsmethod_stopMirror(UZModuleContext moduleContext) {
        // The same stop() as jsmethod_stop, but this one also replies with result 1 at once.
        if (checkIsInit(moduleContext)) return;
        //停止镜像
        mLelinkPlayer.stop();
        //停止后返回结果
        JSONObject dataJson = new JSONObject();
        // The reply is sent even if the put fails. In that case it is an empty object.
        try {
            dataJson.put("result", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(dataJson, true);
    }

    /**
     * 开始镜像
     *
     * @param moduleContext
     *
     * @action 参数（已连接的投屏设备ip：String类型，分辨率级别（int），0时取2，
     * 码率级别（int），0时取5，是否采集声音，0为否，1为是，投屏码（可为空）：String类型）
     */
    public void jsmethod_startMirror(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        // The context is stored at the start, so mirror events and errors from onError reach this
        // call's context, even when validation later fails.
        mPlayingCallback = moduleContext;                                       //保存返回回调

        /********************        获取数据   **********************************/
        String connectedTargetIp = moduleContext.optString("connectedTargetIp");
        // A resolution of 0 falls back to 2. For example, a call without resolutionLevel, read as
        // 0, mirrors at level 2, while a value of 3 is kept.
        int resolutionLevel = moduleContext.optInt("resolutionLevel");
        if (resolutionLevel == 0) {
            resolutionLevel = 2;
        }
        // A bit rate of 0 falls back to 5 in the same way. Any nonzero value, including a negative
        // one, is passed through.
        int bitrateLevel = moduleContext.optInt("bitrateLevel");
        if (bitrateLevel == 0) {
            bitrateLevel = 5;
        }
        // Audio capture is requested only when this value is exactly 1.
        int isAudioEnnable = moduleContext.optInt("isAudioEnnable");
        String screenCode = moduleContext.optString("screenCode");
        Log.d(TAG, "connectedTargetIp = " + connectedTargetIp);

        /********************        数据判断   **********************************/
        if (TextUtils.isEmpty(connectedTargetIp)) {
            // An empty target IP ends the call before any device lookup.
            moduleContext.success(getResultJson(0, "\u4f20\u53c2\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u53c2\u6570"),false);
            return;
        }
        LelinkServiceInfo targetInfo = null;
        // Unlike direct play, mirroring looks only among devices that are currently connected, so
        // jsmethod_connect has to succeed first.
        List<LelinkServiceInfo> lelinkServiceInfos = mLelinkPlayer.getConnectLelinkServiceInfos();
        boolean isFinddevice = false;
        if (lelinkServiceInfos == null) {
            isFinddevice = false;
        } else {
            // The IP comparison ignores case, and the last matching entry wins.
            for (LelinkServiceInfo info : lelinkServiceInfos) {                  //在已连接的设备中查找
                if (info.getIp() != null && info.getIp().equalsIgnoreCase(connectedTargetIp)) {
                    isFinddevice = true;
                    targetInfo = info;
                }
            }
        }
        if (!isFinddevice) {
            //存放回调数据
            moduleContext.success(getResultJson(0, "\u6ca1\u6709\u627e\u5230\u6307\u5b9aip\u7684\u8bbe\u5907"),false);
            return;
        }
        if (targetInfo == null) {
            moduleContext.success(getResultJson(0, "\u6ca1\u6709\u627e\u5230\u6307\u5b9aip\u7684\u8bbe\u5907,\u6216\u8005\u6307\u5b9a\u7684ip\u8bbe\u5907\u672a\u8fde\u63a5\uff0c\u8bf7\u5148\u8fde\u63a5\u8bbe\u5907"), false);
            return;
        }
        /********************        采集声音权限申请   **********************************/
        if (isAudioEnnable == 1) {                                      //开启声音，并且声音权限没有开启则申请声音采集权限
            // The permission is checked only when audio is wanted. A call without audio never asks
            // for the microphone.
            int permission = ContextCompat.checkSelfPermission(moduleContext.getContext().getApplicationContext(), Manifest.permission.RECORD_AUDIO);
            // When the permission is missing, the system prompt is shown and the method returns
            // without starting the mirror and without replying, so the script must call
            // startMirror again once the permission is granted.
            if (permission == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions((Activity) moduleContext.getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                return;
            }
        }
        /********************        开始镜像动作   **********************************/
        if (mLelinkPlayer != null) {
            // The player field is set at initialisation, which checkIsInit has already confirmed.
            mIsMirror = true;
            LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
            // Type 2 is the mirror type, set apart from the 101 to 103 media types used by play.
            // The info needs the hosting Activity, so the module context must be an Activity.
            lelinkPlayerInfo.setType(2);                                    //镜像
            lelinkPlayerInfo.setActivity((Activity) moduleContext.getContext());
            //投屏码
            lelinkPlayerInfo.setOption(65542, TextUtils.isEmpty(screenCode) ? "" : screenCode);
            // The device found among the connected ones becomes the mirror target.
            lelinkPlayerInfo.setLelinkServiceInfo(targetInfo);              //设置镜像投屏目标设备
            // For example, isAudioEnnable 0 or 2 both disable audio here, because only 1 enables
            // it.
            lelinkPlayerInfo.setMirrorAudioEnable(isAudioEnnable == 1);     //设置镜像投屏是否投射音频
            lelinkPlayerInfo.setResolutionLevel(resolutionLevel);
            lelinkPlayerInfo.setBitRateLevel(bitrateLevel);
            mLelinkPlayer.setDataSource(lelinkPlayerInfo);
            mLelinkPlayer.start();
            // This reply only confirms that the command was sent. Whether mirroring actually
            // starts shows up later as player status events or errors 12 to 18 on the same
            // context.
            moduleContext.success(getResultJson(1, "\u53d1\u9001\u955c\u50cf\u547d\u4ee4\u6210\u529f"), false);
        }
    }

    /**
     * 获取当前已经连接的设备
     *
     * @param moduleContext
     */
    public void jsmethod_getConnectLelinkServiceInfos(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        // Reports the player's connected devices, not the browse cache.
        List<LelinkServiceInfo> lelinkServiceInfos = mLelinkPlayer.getConnectLelinkServiceInfos();
        JSONObject dataJson = new JSONObject();
        try {
            // No connected devices is not an error: the reply is result 1 with an empty
            // deviceList.
            if (lelinkServiceInfos == null || lelinkServiceInfos.size() == 0) {
                dataJson.put("result", 1);
                dataJson.put("deviceList", new JSONArray());
                moduleContext.success(dataJson, true);
                return;
            }
        } catch (JSONException e) {
        }
        //打印
        StringBuffer mInfos = new StringBuffer();
        // The log text in mInfos is never reset inside the loop, so the log line for device i
        // repeats the entries for devices 0 to i.
        JSONArray jsonArray = new JSONArray();
        // Each device becomes a JSON object with the same fields that onBrowse reports, so the
        // script side can handle both lists alike.
        for (int i = 0; i < lelinkServiceInfos.size(); i++) {
            mInfos.append("name\uff1a");
            mInfos.append(lelinkServiceInfos.get(i).getName());
            mInfos.append(" ip: ");
            mInfos.append(lelinkServiceInfos.get(i).getIp());
            mInfos.append(" isOnLine: ");
            mInfos.append(lelinkServiceInfos.get(i).isOnLine());
            mInfos.append(" isConnect: ");
            mInfos.append(lelinkServiceInfos.get(i).isConnect());
            mInfos.append(" uid: ");
            mInfos.append(lelinkServiceInfos.get(i).getUid());
            mInfos.append(" type:");
            mInfos.append(lelinkServiceInfos.get(i).getTypes());
            Log.d(TAG, mInfos.toString());
            try {
                JSONObject json = new JSONObject();
                // Null strings are replaced by "", because org.json's put with a null value
                // removes the key instead of storing null. Booleans are sent as 1 or 0.
                json.put("name", lelinkServiceInfos.get(i).getName() == null ? "" : lelinkServiceInfos.get(i).getName());
                json.put("ip", lelinkServiceInfos.get(i).getIp() == null ? "" : lelinkServiceInfos.get(i).getIp());
                json.put("isOnLine", lelinkServiceInfos.get(i).isOnLine() ? 1 : 0);
                json.put("isConnect", lelinkServiceInfos.get(i).isConnect() ? 1 : 0);
                json.put("uid", lelinkServiceInfos.get(i).getUid() == null ? "" : lelinkServiceInfos.get(i).getUid());
                json.put("type", lelinkServiceInfos.get(i).getTypes() == null ? "" : lelinkServiceInfos.get(i).getTypes());
                // Putting by index i keeps the array order the same as the player's list.
                jsonArray.put(i, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            dataJson.put("result", 1);
            dataJson.put("deviceList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(dataJson, true);
    }

    /**
     * 连接设备
     *
     * @param moduleContext
     *
     * @action 参数：(连接的设备ip：String类型)
     */
    public void jsmethod_connect(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;

        // The connect result arrives later through mConnectListener on this context, so the
        // context has to be stored before the asynchronous connect.
        mConnectCallback = moduleContext;  //存放回调数据
        // The IP is looked up in the browse cache, so jsmethod_browse must have found the device
        // first.
        String serviceInfoIp = moduleContext.optString("serviceInfoIp");
        Log.d(TAG, "serviceInfoIp = " + serviceInfoIp);
        /********************        数据判断   **********************************/
        if (TextUtils.isEmpty(serviceInfoIp)) {
            moduleContext.success(getResultJson(0,"\u4f20\u53c2\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u53c2\u6570"),false);
            return;
        }
        // For several entries with the same IP, the last one in the cache is the one connected to.
        boolean isFinddevice = false;
        LelinkServiceInfo targetInfo = null;
        Log.d(TAG, "connect" + "    mLelinkServiceInfos.size()   " + mLelinkServiceInfos.size());
        if (mLelinkServiceInfos == null) {
            isFinddevice = false;
        } else {
            for (LelinkServiceInfo info : mLelinkServiceInfos) {                       //有搜到相应的设备
                if (info.getIp() != null && info.getIp().equalsIgnoreCase(serviceInfoIp)) {
                    isFinddevice = true;
                    targetInfo = info;
                }
            }
        }
        Log.d(TAG, "connect" + " isFinddevice  " + isFinddevice);
        // A found device starts an asynchronous connect, and no immediate reply is sent. The
        // script learns the outcome from onConnect or onDisconnect.
        if (isFinddevice) {
            Log.d(TAG, "connect" + " targetInfo  " + targetInfo);
            if (targetInfo == null) {                                               //没找到指定ip的设备
                moduleContext.success(getResultJson(0,"\u6ca1\u6709\u627e\u5230\u6307\u5b9aip\u7684\u8bbe\u5907"),false);
                return;
            }
            // Connects to the device found in the browse cache.
            mLelinkPlayer.connect(targetInfo);
            Log.d(TAG, "connect" + " mLelinkPlayer.connect(targetInfo)  ");
        } else {
            //存放回调数据
            moduleContext.success(getResultJson(0,"\u6ca1\u6709\u627e\u5230\u6307\u5b9aip\u7684\u8bbe\u5907"),false);
        }

    }

    /**
     * 通过二维码连接设备
     *
     * @param moduleContext
     *
     * @action 参数：(二维码：String类型)
     */
    public void jsmethod_QRconnect(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        // Like jsmethod_connect, the outcome is delivered later by the connect listener on this
        // context.
        mConnectCallback = moduleContext;  //存放回调数据
        String QRcode = moduleContext.optString("qrCode");
        Log.d(TAG, "qrCode = " + QRcode);
        /********************        数据判断   **********************************/
        if (TextUtils.isEmpty(QRcode)) {
            moduleContext.success(getResultJson(0,"\u4f20\u53c2\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u53c2\u6570"),false);
            return;
        }
        // The SDK parses the QR code and calls back with a device. Only a parse result of type 1
        // leads to a connect, and any other type sends nothing back to the script.
        mLelinkServiceManager.addQRServiceInfo(QRcode, new IQRCodeListener() {
            @Override
            public void onParceResult(int type, LelinkServiceInfo lelinkServiceInfo) {
                if (type == 1) {
                    mLelinkPlayer.connect(lelinkServiceInfo);
                    // Browsing is stopped once the QR device is in hand. mIsBrowsing stays
                    // unchanged here.
                    mLelinkServiceManager.stopBrowse();
                }
            }
        });
    }

    /**
     * 通过Pin码连接设备
     *
     * @param moduleContext
     *
     * @action 参数：(Pin码：String类型)
     */
    public void jsmethod_pinConnect(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;
        // The connect outcome goes to this context through onConnect; failures of the pin lookup
        // itself send nothing.
        mConnectCallback = moduleContext;  //存放回调数据
        String pinCode = moduleContext.optString("pinCode");
        Log.d(TAG, "pinCode = " + pinCode);

        /********************        数据检查   **********************************/
        if (!TextUtils.isEmpty(pinCode) && pinCode.length() == 9 && TextUtils.isDigitsOnly(pinCode)) {
            // Reached only for exactly nine digits. The largest such value, 999999999, is below
            // Integer.MAX_VALUE (2147483647), so the parse cannot overflow.
            if (!TextUtils.isEmpty(pinCode)) {
                // Leading zeros are dropped by the parse, so "000012345" becomes 12345.
                int pin = Integer.parseInt(pinCode);
                // The SDK resolves the pin to a device asynchronously. A result code of 1 triggers
                // the connect, and any other code is only logged.
                mLelinkServiceManager.addPinCodeServiceInfo(pin, new IPinCodeListener() {
                    @Override
                    public void onParceResult(int i, LelinkServiceInfo lelinkServiceInfo) {
                        Log.d(TAG, "addPinCodeServiceInfo" + " resultCode:" + i +
                                " info:" + lelinkServiceInfo);
                        // The pin-connected device may arrive without a name, and onConnect then
                        // reports isPin 1.
                        if (i == 1) {
                            mLelinkPlayer.connect(lelinkServiceInfo);
                        }
                    }
                });
            }
        } else {
            // Wrong length, non-digit characters or an empty code all get the same result 0 reply.
            moduleContext.success(getResultJson(0,"pin\u7801\u4e0d\u80fd\u4e3a\u7a7a\u6216pin\u7801\u4e0d\u7b49\u4e8e9\u4f4d"),false);
        }

    }

    /**
     * 断开连接设备
     *
     * @param moduleContext
     *
     * @action 参数：(断开的设备ip：String类型)
     */
    public void jsmethod_disConnect(UZModuleContext moduleContext) {
        if (checkIsInit(moduleContext)) return;

        // The context is stored before validation, so the later onDisconnect event is reported
        // here even though a success reply is also sent at once.
        mConnectCallback = moduleContext;  //存放回调数据
        String disConnectIp = moduleContext.optString("serviceInfoIp");
        Log.d(TAG, "serviceInfoIp = " + disConnectIp);
        /********************        数据判断   **********************************/
        if (TextUtils.isEmpty(disConnectIp)) {
            moduleContext.success(getResultJson(0,"\u4f20\u53c2\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u53c2\u6570"),false);
            return;
        }
        // Only devices that are connected right now can be disconnected. The browse cache is not
        // consulted.
        List<LelinkServiceInfo> lelinkServiceInfos = mLelinkPlayer.getConnectLelinkServiceInfos();
        boolean isFinddevice = false;
        LelinkServiceInfo targetInfo = null;
        if (lelinkServiceInfos == null) {
            isFinddevice = false;
        } else {
            // As in the other lookups, the IP comparison ignores case and the last match wins.
            for (LelinkServiceInfo info : lelinkServiceInfos) {                       //在已连接的设备中查找
                if (info.getIp() != null && info.getIp().equalsIgnoreCase(disConnectIp)) {
                    isFinddevice = true;
                    targetInfo = info;
                }
            }
        }
        if (isFinddevice) {
            if (targetInfo == null) {
                moduleContext.success(getResultJson(0,"\u6ca1\u6709\u627e\u5230\u6307\u5b9aip\u7684\u8bbe\u5907\uff0c\u6216\u8005\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5"),false);
                return;
            }
            // Disconnects the device found among the connected ones.
            mLelinkPlayer.disConnect(targetInfo);
            // Success is reported as soon as the SDK call returns. The disconnect event itself
            // comes later through onDisconnect.
            moduleContext.success(getResultJson(1,"\u65ad\u5f00\u6210\u529f"),false);
        } else {
            moduleContext.success(getResultJson(0,"\u6ca1\u6709\u627e\u5230\u6307\u5b9aip\u7684\u8bbe\u5907\uff0c\u6216\u8005\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5"),false);
        }
    }


    /**
     * Initialisation is judged only by mLelinkServiceManager, which jsmethod_initLeCast sets.
     * Returning true means a result 0 reply was already sent and the caller must stop.
     */
    private boolean checkIsInit(UZModuleContext moduleContext) {
        if (mLelinkServiceManager == null) {
            try {
                JSONObject json = new JSONObject();
                json.put("result", 0);
                json.put("msg", "\u8bf7\u5148\u521d\u59cb\u5316\u6a21\u5757");
                moduleContext.success(json, true);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 开始搜索
     *
     * @param moduleContext
     */
    public void jsmethod_browse(UZModuleContext moduleContext) {
        // Starts an asynchronous search. Results are sent later by mBrowserListener, on this
        // context, for as long as it stays stored.
        if (checkIsInit(moduleContext)) return;

        // Only 0 is passed through as 0. Any other value, for example 2 or -1, makes the search
        // run with 1.
        int type = moduleContext.optInt("browseType");         //获取搜索类型，0或其它值
        Log.d(TAG, "type = " + type);
        if (type == 0) {
            mLelinkServiceManager.browse(0);
        } else {
            mLelinkServiceManager.browse(1);
        }
        // The flag lets onBrowse refresh the device cache. It is set right after browse() is
        // called.
        mIsBrowsing = true;
        // Later browse events, successful or failed, are all sent to this context.
        mBrowseCallback = moduleContext;


    }

    /**
     * 停止搜索
     *
     * @param moduleContext
     */
    public void jsmethod_stopBrowse(UZModuleContext moduleContext) {

        if (checkIsInit(moduleContext)) return;
        // Clearing the flag stops onBrowse from replacing the cache, so connect keeps working from
        // the last list found.
        mIsBrowsing = false;
        mLelinkServiceManager.stopBrowse();
        JSONObject json = new JSONObject();
        try {
            json.put("result", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.success(json, true);
    }

    /**
     * 初始化模块
     *
     * @param moduleContext
     */
    public void jsmethod_initLeCast(UZModuleContext moduleContext) {
        // Must be called before any other entry point. Calling it again creates a new player and
        // empties the device cache.
        Log.d(TAG, "===============jsmethod_initLeCast================== ");
        // The manager is obtained through getInstance, while the player below is a new object on
        // each call.
        mLelinkServiceManager = LelinkServiceManager.getInstance(moduleContext.getContext());
        // An SDK option set to false before browsing. Its meaning is not visible in this code.
        mLelinkServiceManager.setOption(65541, false);
        // The listener fields are already set when this runs, because Java field initialisers run
        // when the module is constructed, well before this script call.
        mLelinkServiceManager.setOnBrowseListener(mBrowserListener);
        // Connection and player listeners are attached at once, so events from the first connect
        // or play are never missed.
        mLelinkPlayer = new LelinkPlayer(moduleContext.getContext());
        //设置连接状态的监听
        mLelinkPlayer.setConnectListener(mConnectListener);
        //设置播放监听
        mLelinkPlayer.setPlayerListener(mLelinkPlayerListener);

        // The first check uses the module context, and the next two use getContext().
        int cameraPermission = ContextCompat.checkSelfPermission(moduleContext.getContext(), Manifest.permission.CAMERA);
        int audioPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO);
        int writeStoragePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If any one of the three checked permissions is missing, all four are requested together,
        // including READ_PHONE_STATE, which is never checked itself.
        if (cameraPermission != PackageManager.PERMISSION_GRANTED ||
                audioPermission != PackageManager.PERMISSION_GRANTED ||
                writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            // The request needs an Activity, so the module context must be one. This call does not
            // wait for the user's answer before continuing.
            ActivityCompat.requestPermissions((Activity) moduleContext.getContext(),
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE},
                    0);
        }
        // A fresh empty cache is created last, so searches and device lookups start from an empty
        // list after every init.
        mLelinkServiceInfos = new ArrayList<>();
    }

    /**
     * 播放状态监听，方法回调成功说明当前状态更改成功
     */
    private ILelinkPlayerListener mLelinkPlayerListener = new ILelinkPlayerListener() {
        // Turns SDK player events into {status, msg} JSON for mPlayingCallback. The statuses are 1
        // loading, 2 playing, 3 paused, 4 completed, 5 stopped, 6 seek done, 7 to 23 errors, 24
        // volume changed and 25 position update. Each event is posted with runOnUi and is dropped
        // while no play or mirror call has stored a context.
        @Override
        public void onLoading() {
            Log.d(TAG, "onLoading:");
            // Every callback below uses the fixed flag false, the same flag used for every
            // stored-context event, so the context can receive more updates.
            runOnUi(mPlayingCallback, getStatusJson(1, "\u6b63\u5728\u52a0\u8f7d"), false);
        }

        @Override
        public void onStart() {
            Log.d(TAG, "onStart:");
            runOnUi(mPlayingCallback, getStatusJson(2, "\u6b63\u5728\u64ad\u653e"), false);
        }

        @Override
        public void onPause() {
            Log.d(TAG, "onPause");
            runOnUi(mPlayingCallback, getStatusJson(3, "\u6682\u505c\u64ad\u653e"), false);
        }

        @Override
        public void onCompletion() {
            Log.d(TAG, "onCompletion");
            runOnUi(mPlayingCallback, getStatusJson(4, "\u64ad\u653e\u5b8c\u6210"), false);
        }

        @Override
        public void onStop() {
            Log.d(TAG, "onStop");
            runOnUi(mPlayingCallback, getStatusJson(5, "\u64ad\u653e\u7ed3\u675f"), false);
        }

        // The seek position is added next to status 6 so the script can see where playback landed.
        @Override
        public void onSeekComplete(int i) {
            Log.d(TAG, "onSeekComplete position:" + i);
            // If a put fails, the partly built object is still sent.
            JSONObject data = new JSONObject();
            try {
                data.put("status", 6);
                data.put("msg", "\u8bbe\u7f6e\u8fdb\u5ea6\u5b8c\u6210");
                data.put("position", i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runOnUi(mPlayingCallback, data, false);

        }

        // Info events are only logged and are never forwarded to the script.
        @Override
        public void onInfo(int type, int extra) {
            Log.d(TAG, "onInfo" + " what:" + type + " extra:" + extra);
        }

        // Maps the SDK error pair (what, extra) to a script status from 7 to 23. For example, what
        // 211010 with extra 211011 gives status 17.
        @Override
        public void onError(int what, int extra) {
            Log.d(TAG, "onError" + " what:" + what + " extra:" + extra);
            // These defaults survive only for pairs the chain does not change. For example, what
            // 211000 with extra 211026 keeps the initial message but gets status 15.
            int status = 0;                                                 //错误码
            String msg = "\u8bf7\u8f93\u5165\u6295\u5c4f\u7801";              //错误信息
            // The 210000 group maps 210001 to 7, 210004 to 8, 210002 to 9 and 210003 to 10. Every
            // other extra in this group becomes status 11 with a message.
            if (what == 210000) {                                           //IM 错误
                if (extra == 210001) {
                    status = 7;
                    msg = "\u6587\u4ef6\u4e0d\u5b58\u5728";
                } else if (extra == 210004) {
                    status = 8;
                    msg = "IM TV\u4e0d\u5728\u7ebf";
                } else if (extra == 210002) {
                    status = 9;
                    msg = "\u56fe\u7247\u9519\u8bef";
                } else if (extra == 210003) {
                    status = 10;
                    msg = "IM\u4e0d\u652f\u6301\u7684\u5a92\u4f53\u7c7b\u578b";
                } else {
                    status = 11;
                    msg = "\u672a\u77e5";
                }
            } else if (what == 211000) {                                    //镜像错误
                // Under 211000, extra 211001 maps to 12, 211002 to 13 and 211004 to 14.
                if (extra == 211001) {
                    status = 12;
                    msg = "\u4e0d\u652f\u6301\u955c\u50cf";
                } else if (extra == 211002) {
                    status = 13;
                    msg = "\u955c\u50cf\u6743\u9650\u62d2\u7edd";
                } else if (extra == 211004) {
                    status = 14;
                    msg = "\u8bbe\u5907\u4e0d\u652f\u6301\u955c\u50cf";
                } else if (extra == 211026) {
                    // Only the status changes here, so the initial message is reported with status
                    // 15.
                    status = 15;
                } else {
                    // An unlisted extra leaves status 0 and a null msg, and getStatusJson then
                    // omits the msg key, so the script receives {"status":0}.
                    msg = null;
                }
            } else if (what == 211010) {                                    //镜像错误
                // Under 211010, extra 211012 maps to 16 and 211011 to 17. Extra 211026 gives 18
                // with the initial message, as in the 211000 group.
                if (extra == 211012) {
                    status = 16;
                    msg = "\u83b7\u53d6\u955c\u50cf\u4fe1\u606f\u51fa\u9519";
                } else if (extra == 211011) {
                    status = 17;
                    msg = "\u83b7\u53d6\u955c\u50cf\u7aef\u53e3\u51fa\u9519";
                } else if (extra == 211026) {
                    status = 18;
                } else {
                    msg = null;
                }
            } else if (what == 210010) {                                    //发送播放命令错误
                // The same extra, 210012, is used by four groups: 210010 gives 19, 210030 gives
                // 20, 210020 gives 21 and 210040 gives 23.
                if (extra == 210012) {
                    status = 19;
                    msg = "\u64ad\u653e\u65e0\u54cd\u5e94";
                } else {
                    msg = null;
                }
            } else if (what == 210030) {                                    //退出播放错误
                if (extra == 210012) {
                    status = 20;
                    msg = "\u9000\u51fa\u64ad\u653e\u65e0\u54cd\u5e94";
                } else {
                    msg = null;
                }
            } else if (what == 210020) {                                    //暂停错误
                if (extra == 210012) {
                    status = 21;
                    msg = "\u6682\u505c\u65e0\u54cd\u5e94";
                } else if (extra == 211026) {
                    status = 22;
                } else {
                    msg = null;
                }

            } else if (what == 210040) {                                    //恢复错误
                if (extra == 210012) {
                    status = 23;
                    msg = "\u6062\u590d\u65e0\u54cd\u5e94";
                } else {
                    msg = null;
                }
            } else {
                msg = null;
            }
            // Every error is forwarded, even an unmapped one. For example, what 1 with extra 1
            // arrives as status 0 without msg.
            runOnUi(mPlayingCallback, getStatusJson(status, msg), false);
        }

        @Override
        public void onVolumeChanged(float v) {
            // The volume percent is added to status 24 exactly as the SDK delivers it.
            Log.d(TAG, "onVolumeChanged percent:" + v);
            JSONObject data = new JSONObject();
            try {
                data.put("status", 24);
                data.put("msg", "\u97f3\u91cf\u53d8\u5316\u6210\u529f");
                data.put("percent", v);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runOnUi(mPlayingCallback, data, false);
        }

        // Position updates arrive repeatedly during playback, and each one is forwarded as status
        // 25 with duration and position.
        @Override
        public void onPositionUpdate(long duration, long position) {
            Log.d(TAG, "onPositionUpdate duration:" + duration +
                    " position:" + position);
            // The longs are put unchanged, so the script gets the SDK's raw units.
            JSONObject data = new JSONObject();
            try {
                data.put("status", 25);
                data.put("msg", "\u64ad\u653e\u8fdb\u5ea6\u5df2\u66f4\u65b0");
                data.put("duration", duration);
                data.put("position", position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runOnUi(mPlayingCallback, data, false);
        }
    };

    /**
     * 连接的设备监听
     */
    private IConnectListener mConnectListener = new IConnectListener() {
        // Sends connection results to mConnectCallback. onConnect replies with result 1 and device
        // capabilities. onDisconnect replies with result 1 for code 212000, result 0 for code
        // 212010, and an empty object for any other code.
        @Override
        public void onConnect(LelinkServiceInfo connectInfo, int type) {
            Log.d(TAG, "onConnect:" + connectInfo.getName());
            // The connection type becomes a label: 1, 3 and 5 each have their own label, and every
            // other value, for example 2 or 4, falls into "IM".
            String deviceType = "";
            if (type == 1) {
                deviceType = "Lelink";
            } else if (type == 3) {
                deviceType = "DLNA";
            } else if (type == 5) {
                deviceType = "NEW_LELINK";
            } else {
                deviceType = "IM";
            }
            JSONObject resultJson = new JSONObject();
            try {
                // A device without a name is reported as a pin connection (isPin 1), and
                // deviceName is then left out.
                if (TextUtils.isEmpty(connectInfo.getName())) {
                    resultJson.put("isPin", 1);
                } else {
                    resultJson.put("isPin", 0);
                    resultJson.put("deviceName", connectInfo.getName());
                }
                resultJson.put("type", deviceType);
                // UID and IP are added only when non-empty, so the script must treat deviceUid and
                // deviceIp as optional.
                if (!TextUtils.isEmpty(connectInfo.getUid()))
                    resultJson.put("deviceUid", connectInfo.getUid());

                if (!TextUtils.isEmpty(connectInfo.getIp()))
                    resultJson.put("deviceIp", connectInfo.getIp());

                // The six capability flags are asked of the player for this device and sent as 1
                // or 0.
                resultJson.put("canPlayLocalVideo", mLelinkPlayer.canPlayLocalVideo(connectInfo) ? 1 : 0);
                resultJson.put("canPlayLocalPhoto", mLelinkPlayer.canPlayLocalPhoto(connectInfo) ? 1 : 0);
                resultJson.put("canPlayLocalAudio", mLelinkPlayer.canPlayLocalAudio(connectInfo) ? 1 : 0);
                resultJson.put("canPlayOnlieVideo", mLelinkPlayer.canPlayOnlieVideo(connectInfo) ? 1 : 0);
                resultJson.put("canPlayOnliePhoto", mLelinkPlayer.canPlayOnliePhoto(connectInfo) ? 1 : 0);
                resultJson.put("canPlayOnlieAudio", mLelinkPlayer.canPlayOnlieAudio(connectInfo) ? 1 : 0);
                // Any exception while building the reply is swallowed, and then no connect event
                // reaches the script at all.
                resultJson.put("result", 1);
                // The result goes to whichever context last called connect, QRconnect, pinConnect
                // or disConnect.
                runOnUi(mConnectCallback, resultJson, false);
            } catch (Exception e) {
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info, int code, int extra) {
            // Handles both a normal disconnect and a failed connect attempt. They are told apart
            // by code.
            Log.d(TAG, "onDisconnect:" + info.getUid());
            JSONObject resultJson = new JSONObject();
            try {
                // For code 212000 the result is 1, and a device without a name gets its own
                // message without name or UID fields.
                if (code == 212000) {
                    if (TextUtils.isEmpty(info.getName())) {
                        resultJson.put("msg", "pin\u7801\u8fde\u63a5\u65ad\u5f00");
                    } else {
                        resultJson.put("msg", "\u8fde\u63a5\u65ad\u5f00");
                        resultJson.put("deviceName", info.getName());
                        resultJson.put("deviceUid", info.getUid());
                    }
                    resultJson.put("result", 1);
                } else if (code == 212010) {
                    // For code 212010 the message is the device name plus a reason picked by
                    // extra, for example 212014. An unlisted extra leaves msg null, and its key is
                    // then dropped.
                    String msg = null;
                    if (extra == 212011) {
                        msg = info.getName() + "\u8fde\u63a5\u5931\u8d25";
                    } else if (extra == 212012) {
                        msg = info.getName() + "\u7b49\u5f85\u786e\u8ba4";
                    } else if (extra == 212013) {
                        msg = info.getName() + "\u8fde\u63a5\u62d2\u7edd";
                    } else if (extra == 212014) {
                        msg = info.getName() + "\u8fde\u63a5\u8d85\u65f6";
                    } else if (extra == 212015) {
                        msg = info.getName() + "\u8fde\u63a5\u9ed1\u540d\u5355";
                    }
                    // A failed connect still names the device, so the script can tell which
                    // attempt failed.
                    resultJson.put("msg", msg);
                    resultJson.put("result", 0);
                    resultJson.put("deviceName", info.getName());
                    resultJson.put("deviceUid", info.getUid());
                }
                // For any other code the object is still empty and is sent as {}.
                runOnUi(mConnectCallback, resultJson, false);
            } catch (Exception e) {
            }
        }
    };

    /**
     * 搜索结果监听
     */
    private IBrowseListener mBrowserListener = new IBrowseListener() {
        // Receives search results. It refreshes the cache only while mIsBrowsing is set, and then
        // reports the list, or a failure, to mBrowseCallback.
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> services) {
            Log.d(TAG, "onBrowse" + " resultCode = " + resultCode);
            // After stopBrowse, later results are still reported to the script but no longer
            // change the cache that connect and direct play read.
            if (mIsBrowsing) {                                                           //处于搜索状态
                // The cache is replaced rather than merged, so a device missing from the latest
                // result can no longer be connected to by IP.
                mLelinkServiceInfos.clear();                                                 //清除为之前搜索到的设备
                mLelinkServiceInfos.addAll(services);

            }
            // The cache is read here even when mIsBrowsing is false, so it must already exist,
            // which initialisation ensures.
            Log.d(TAG, "IBrowseListener    mLelinkServiceInfos.size()   " + mLelinkServiceInfos.size());
            // A result code of 1 sends the device list with result 1, and any other code sends
            // result 0 with an empty deviceList.
            if (resultCode == 1) {

                //搜索成功
                StringBuffer mInfos = new StringBuffer();
                JSONObject deviceList = new JSONObject();
                JSONArray deviceArray = new JSONArray();
                // The list is built from services as delivered, not from the cache, so a reply
                // arrives even when the cache was not updated.
                for (int i = 0; i < services.size(); i++) {
                    mInfos.append("name\uff1a");
                    mInfos.append(services.get(i).getName());
                    mInfos.append(" ip: ");
                    mInfos.append(services.get(i).getIp());
                    mInfos.append(" isOnLine: ");
                    mInfos.append(services.get(i).isOnLine());
                    mInfos.append(" isConnect: ");
                    mInfos.append(services.get(i).isConnect());
                    mInfos.append(" uid: ");
                    mInfos.append(services.get(i).getUid());
                    mInfos.append(" type:");
                    mInfos.append(services.get(i).getTypes());
                    Log.d(TAG, mInfos.toString());
                    try {
                        JSONObject json = new JSONObject();
                        // Null fields become "" so each key is always present in the JSON;
                        // booleans become 1 or 0, as in jsmethod_getConnectLelinkServiceInfos.
                        json.put("name", services.get(i).getName() == null ? "" : services.get(i).getName());
                        json.put("ip", services.get(i).getIp() == null ? "" : services.get(i).getIp());
                        json.put("isOnLine", services.get(i).isOnLine() ? 1 : 0);
                        json.put("isConnect", services.get(i).isConnect() ? 1 : 0);
                        json.put("uid", services.get(i).getUid() == null ? "" : services.get(i).getUid());
                        json.put("type", services.get(i).getTypes() == null ? "" : services.get(i).getTypes());
                        deviceArray.put(i, json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    deviceList.put("result", 1);
                    deviceList.put("deviceList", deviceArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The list is posted to the UI thread on the stored browse context. Until browse
                // has been called, that context is null and runOnUi drops the result.
                runOnUi(mBrowseCallback, deviceList, false);
            } else {
                //搜索失败
                try {
                    // The failure reply keeps the same shape as a success, so the script can
                    // always read deviceList.
                    JSONObject deviceList = new JSONObject();
                    deviceList.put("result", 0);
                    deviceList.put("deviceList", new JSONArray());
                    runOnUi(mBrowseCallback, deviceList, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * 广告监听
     */
    private class DemoAdListener implements InteractiveAdListener {
        /**
         * The SDK calls this once an ad has loaded, and the stored info is what enables the show
         * and close reports.
         */
        @Override
        public void onAdLoaded(AdInfo info) {
            Log.i(TAG, "onAdLoaded:" + info);
            // Each load overwrites the previous ad, so show and close reports always refer to the
            // latest one.
            mAdInfo = info;
        }
    }

    /**
     * 执行js回调
     *
     * @param moduleContext
     * @param obj
     * @param deleJS
     */
    private void runOnUi(final UZModuleContext moduleContext, final JSONObject obj, final boolean deleJS) {

        // Listener events are delivered to the script from the UI thread. The context is read when
        // the task runs, so a context stored later makes no difference.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null context means the matching script call has not happened yet, and the
                // event is dropped without error.
                if (moduleContext != null) {
                    moduleContext.success(obj, deleJS);
                }
            }
        });
    }

    /**
     * Builds the {result, msg} reply used for immediate answers. A null msg leaves out the msg
     * key, because org.json's put with null removes it.
     */
    private JSONObject getResultJson(int result, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", result);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the {status, msg} shape of player events. onError relies on the null-msg case to send
     * a status alone.
     */
    private JSONObject getStatusJson(int status, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
