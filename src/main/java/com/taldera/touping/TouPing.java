/*
 * Lets a web page cast media to UPnP/DLNA media renderers on the local network through the Cling
 * control point. The constructor binds the Android UPnP service, and once it connects, a registry
 * listener keeps listDevices filled with MediaRenderer devices while a network search runs. The
 * page calls browse to get the devices by index, then play to choose one by index and load a URL
 * with DIDL-Lite metadata. After that, pause, seek, volume, stop and playUrl act on the chosen
 * device, each answering with a JSON object, mostly from asynchronous action callbacks. The shared
 * curState holds the last transport reply and decides whether play reloads the URL or only
 * resumes.
 */
package com.taldera.touping;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.android.FixedAndroidLogHandler;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.AudioItem;
import org.fourthline.cling.support.model.item.ImageItem;
import org.fourthline.cling.support.model.item.VideoItem;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.seamless.util.MimeType;
import org.seamless.util.logging.LoggingUtil;

/**
 * Each public jsmethod_ method reads its arguments from a UZModuleContext and answers through its
 * success call, always passing true as the second argument.
 */
public class TouPing extends UZModule {
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; onClean checks it for null
     * before removing the registry listener.
     */
    private AndroidUpnpService upnpService;
    /**
     * The renderer chosen by play; stop, pause, seek, volume and playUrl all use it and answer
     * false while it is null.
     */
    private Device mDevice;
    /**
     * Taken from the UPnP service on connect; until then every command answers false, because
     * actions can only be run through it.
     */
    private ControlPoint mControlPoint;
    /**
     * A single listener instance, added to the registry on connect and removed in onClean, so the
     * same object must be used for both calls.
     */
    private BrowseRegistryListener registryListener = new BrowseRegistryListener();
    private static String TAG = "BrowserActivity";
    /**
     * Positions in this list are the indexes browse reports and play accepts; a removal shifts
     * later entries down, so an index from an earlier browse can name a different device.
     */
    private List<DeviceDisplay> listDevices;

    /**
     * Media URL that setUriAndPlay loads; play and playUrl overwrite it with their url argument
     * before anything else is checked.
     */
    private String url = "https://v.mifile.cn/b2c-mimall-media/ed921294fb62caf889d40502f5b38147.mp4";
    private String mIP = "";

    /**
     * Only devices of this type enter listDevices, both through deviceAdded and through the
     * registry query made on connect.
     */
    public static final DeviceType DMR_DEVICE_TYPE = new UDADeviceType("MediaRenderer");
    public static final ServiceType AV_TRANSPORT_SERVICE = new UDAServiceType("AVTransport");
    /**
     * Chooses which DIDL item class createMediaMetadata builds for setUriAndPlay; play sets it
     * back to VIDEO_TYPE on every call.
     */
    public int curItemType = VIDEO_TYPE;//默认投屏视频 图片0 视频1 音频2

    /**
     * Values for curItemType and the type argument of createMediaMetadata, mapped to ImageItem,
     * VideoItem and AudioItem there.
     */
    public static final int IMAGE_TYPE = 0;
    public static final int VIDEO_TYPE = 1;
    public static final int AUDIO_TYPE = 2;

    /**
     * Transport states stored in curState; the action callbacks write PLAY, PAUSE, STOP and ERROR.
     */
    public static final int PLAY = 1;
    public static final int PAUSE = 2;
    public static final int STOP = 3;
    public static final int BUFFER = 4;
    public static final int ERROR = 5;
    /**
     * Written only inside action callbacks, so it reflects the renderer's last reply, not the last
     * request sent.
     */
    private static int curState;


    /**
     * Binding is asynchronous, so right after construction mControlPoint is still null and
     * commands answer false until onServiceConnected runs.
     */
    public TouPing(UZWebView webView) {
        super(webView);
        // 设置android.util.Log的日志处理类
        LoggingUtil.resetRootHandler(new FixedAndroidLogHandler());
        // Must exist before binding, because onServiceConnected clears it and the registry
        // listener adds to it.
        listDevices = new ArrayList<DeviceDisplay>();
        // Bound through the application context with BIND_AUTO_CREATE, which starts the service if
        // needed; onClean unbinds through the same context, which the pairing requires.
        context().getApplicationContext().bindService(
                new Intent(context(), AndroidUpnpServiceImpl.class),
                serviceConnection,
                Context.BIND_AUTO_CREATE
        );
    }

    /**
     * Detaches the listener first so registry events stop reaching listDevices, then releases the
     * binding made in the constructor.
     */
    @Override
    protected void onClean() {
        super.onClean();
        // This will stop the UPnP service if nobody else is bound to it
        if (upnpService != null) {
            upnpService.getRegistry().removeListener(registryListener);
        }
        context().getApplicationContext().unbindService(serviceConnection);
    }

    /**
     * Waits 1000 ms before reading listDevices so the search started on connect has time to find
     * renderers. The Handler uses the calling thread's looper. With two renderers found, the
     * answer is status true plus deviceList [{index 0, name ...}, {index 1, name ...}]; with none
     * it is only status false.
     */
    public void jsmethod_browse(final UZModuleContext moduleContext) {
        final JSONObject ret = new JSONObject();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //查找设备
                JSONArray deviceArray = new JSONArray();
                try {
                    for (int i = 0; i < listDevices.size(); i++) {
                        // Null entries are skipped, but each entry keeps its list position as
                        // index, so the numbers stay valid for play.
                        if (listDevices.get(i) != null) {
                            JSONObject deviceInfo = new JSONObject();
                            // This is the value play expects as its index argument.
                            deviceInfo.put("index", i);
                            deviceInfo.put("name", listDevices.get(i).toString());
                            deviceArray.put(deviceInfo);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // deviceList is written only when at least one device was added, so the page
                    // must check status before reading it.
                    if (deviceArray.length() > 0) {
                        ret.put("status", true);
                        ret.put("deviceList", deviceArray);
                    } else ret.put("status", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }
        }, 1000);
    }

    /**
     * Selects the device at index, then either loads url and plays it or resumes it, depending on
     * curState. Each failed check answers result false at once. Otherwise the answer comes later
     * from the Cling callbacks in setUriAndPlay or sendPlay.
     */
    public void jsmethod_play(final UZModuleContext moduleContext) {
        final JSONObject ret = new JSONObject();
        int index = moduleContext.optInt("index");
        url = moduleContext.optString("url");
        // Resetting here means play always sends VideoItem metadata, whatever the earlier calls
        // set.
        curItemType = VIDEO_TYPE;
        // Example: with three devices, index 3 or -1 fails here and answers result false without
        // touching mDevice.
        if (listDevices == null || listDevices.size() < 1 || index < 0 || index >= listDevices.size()) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        //选择的设备
        mDevice = listDevices.get(index).device;
        if (mDevice == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        // Loading a URI and Play, Pause, Stop and Seek are all actions of the AVTransport service,
        // so a renderer without it cannot be driven.
        final Service AVTransportService = mDevice.findService(AV_TRANSPORT_SERVICE);
        if (AVTransportService == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        // Null until onServiceConnected has run; checked after the device lookup, so an early call
        // with a valid index still sets mDevice.
        if (mControlPoint == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        // curState is static, so it is shared by every instance of this module. State 0 is its
        // initial value before any command, and it is handled like STOP, as are PLAY and ERROR:
        // the URL is loaded from scratch. From PAUSE only Play is sent, so the stored URL is not
        // reloaded and any url passed in is kept for later use.
        switch (curState) {
            case 0:
            case STOP:
            default:
                Log.e(TAG, url);
                // Guards against a null url before it is passed to the metadata builder and the
                // SetAVTransportURI action.
                if (url == null) {
                    try {
                        ret.put("result", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    moduleContext.success(ret, true);
                    return;
                }
                setUriAndPlay(AVTransportService, moduleContext, ret);
                break;
            case PAUSE:
                sendPlay(AVTransportService, moduleContext, ret);
                break;

        }
    }

    /**
     * Sends Stop to the chosen device's AVTransport service. On success curState becomes STOP, so
     * the next play loads the URL again rather than resuming.
     */
    public void jsmethod_stop(final UZModuleContext moduleContext) {
        final JSONObject ret = new JSONObject();
        if (mDevice == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        Service service = mDevice.findService(AV_TRANSPORT_SERVICE);
        if (service == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        if (mControlPoint == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        mControlPoint.execute(new Stop(service) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                // Recorded before answering, so a play issued from the answer handler already sees
                // STOP.
                curState = STOP;
                try {
                    ret.put("result", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                // A failed Stop also leads the next play to reload the URL, because ERROR falls
                // into the switch's default branch.
                curState = ERROR;
                try {
                    ret.put("result", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }
        });
    }

    /**
     * Sends Pause; only a successful reply records PAUSE, which makes the next play send Play
     * alone without reloading the URL.
     */
    public void jsmethod_pause(final UZModuleContext moduleContext) {
        final JSONObject ret = new JSONObject();
        if (mDevice == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        if (mControlPoint == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        final Service AVTransportService = mDevice.findService(AV_TRANSPORT_SERVICE);
        if (AVTransportService == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        mControlPoint.execute(new Pause(AVTransportService) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                // Set before answering, so a following play resumes instead of reloading.
                curState = PAUSE;
                try {
                    ret.put("result", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }

            // A failed Pause leaves curState as it was, so the next play acts on the state from
            // before this call.
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                try {
                    ret.put("result", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }
        });
    }

    /**
     * Seeks the chosen device to value seconds from the start of the media. The seconds are
     * converted with getStringTime, so 3725 becomes the target "01:02:05". curState is not changed
     * either way.
     */
    public void jsmethod_seek(final UZModuleContext moduleContext) {
        final JSONObject ret = new JSONObject();
        int  value = moduleContext.optInt("value");
        Log.d("touping", "seek-----" + value);
        if (mDevice == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        if (mControlPoint == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        final Service AVTransportService = mDevice.findService(AV_TRANSPORT_SERVICE);
        if (AVTransportService == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        //秒转换为时:分:秒
        String seekValue = getStringTime(value);
        Log.d("touping", "seek-----" + seekValue);
        // The target is passed as a time string; success and failure only set result and answer
        // the call.
        mControlPoint.execute(new Seek(AVTransportService, seekValue) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                try {
                    ret.put("result", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                try {
                    ret.put("result", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }
        });
    }

    /**
     * Sets volume through the chosen device's RenderingControl service, not AVTransport. value is
     * passed to SetVolume as given, with no range check here; curState is untouched.
     */
    public void jsmethod_volume(final UZModuleContext moduleContext) {
        final JSONObject ret = new JSONObject();
        Long value = moduleContext.optLong("value");
        Log.d("touping", "seek-----" + value);
        if (value == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        if (mDevice == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        if (mControlPoint == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        // The RenderingControl service is looked up on each call, and a renderer without it
        // answers false.
        Service service = mDevice.findService(new UDAServiceType("RenderingControl"));
        if (service == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        mControlPoint.execute(new SetVolume(service, value) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                try {
                    ret.put("result", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                try {
                    ret.put("result", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }
        });
    }

    /**
     * Loads url on the device already chosen by play and plays it, whatever curState holds. It
     * neither selects a device nor changes curItemType, so the item class is the one last set.
     */
    public void jsmethod_playUrl(final UZModuleContext moduleContext) {
        final JSONObject ret = new JSONObject();
        // Overwritten before the checks, so even a call that answers false replaces the stored
        // URL.
        url = moduleContext.optString("url");
        if (mDevice == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        //选择的设备
        if (mDevice == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        final Service AVTransportService = mDevice.findService(AV_TRANSPORT_SERVICE);
        if (AVTransportService == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        if (mControlPoint == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        Log.e(TAG, url);
        if (url == null) {
            try {
                ret.put("result", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            moduleContext.success(ret, true);
            return;
        }
        // Unlike play, this always reloads the URI, even when the renderer is paused.
        setUriAndPlay(AVTransportService, moduleContext, ret);
    }

    /**
     * Loads url on the renderer as curItemType. Once the renderer has accepted the URI, Play is
     * sent, and its outcome answers. Callbacks run after the calling method returns, and answer
     * through that call's own ret.
     */
    private void setUriAndPlay(final Service AVTransportService, final UZModuleContext moduleContext, final JSONObject ret) {
        // Fixed id "id", title "name" and duration "0" go into the metadata; only url and
        // curItemType vary between calls.
        String metadata = createMediaMetadata(url, "id", "name", "0", curItemType);
        // Play is chained in the success callback, so it goes out only after the renderer has
        // accepted the URI, and the call is answered from sendPlay.
        mControlPoint.execute(new SetAVTransportURI(AVTransportService, url, metadata) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                sendPlay(AVTransportService, moduleContext, ret);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                Log.e(TAG, "play error:" + defaultMsg);
                // Recording ERROR makes the next play load the URL again. The caller gets result
                // false, and no Play is sent.
                curState = ERROR;
                try {
                    ret.put("result", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }
        });
    }

    /** Sends Play to the renderer, then answers the call: result true once it plays. */
    private void sendPlay(Service AVTransportService, final UZModuleContext moduleContext, final JSONObject ret) {
        // Used both after a fresh URI load and to resume from PAUSE; the reply decides whether
        // curState becomes PLAY or ERROR.
        mControlPoint.execute(new Play(AVTransportService) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                curState = PLAY;
                try {
                    ret.put("result", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                curState = ERROR;
                try {
                    ret.put("result", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleContext.success(ret, true);
            }
        });
    }

    /**
     * Maps Cling registry events onto deviceAdded and deviceRemoved. A remote device is listed as
     * soon as its discovery starts and dropped again if that discovery fails. Local devices are
     * handled the same way. Type filtering and duplicate handling happen in deviceAdded.
     */
    protected class BrowseRegistryListener extends DefaultRegistryListener {

        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
            deviceAdded(device);
        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, final RemoteDevice device, final Exception ex) {
            deviceRemoved(device);
        }

        @Override
        public void remoteDeviceAdded(Registry registry, final RemoteDevice device) {
            deviceAdded(device);
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, final RemoteDevice device) {
            deviceRemoved(device);
        }

        @Override
        public void localDeviceAdded(Registry registry, LocalDevice device) {
            deviceAdded(device);
        }

        @Override
        public void localDeviceRemoved(Registry registry, LocalDevice device) {
            deviceRemoved(device);
        }

        public void deviceAdded(final Device device) {
            // Any type other than MediaRenderer is ignored, so only renderers ever receive an
            // index.
            if (!device.getType().equals(DMR_DEVICE_TYPE)) {
                Log.e(TAG, "deviceAdded called, but not match");
                return;
            }

            // indexOf and remove match entries through DeviceDisplay.equals, so a new wrapper for
            // the same device finds the old entry.
            DeviceDisplay d = new DeviceDisplay(device);
            int position = listDevices.indexOf(d);
            // Replacing in place keeps indexes stable: with [A, B], a repeated announcement for B
            // removes it and puts the new entry back at position 1, so A stays 0.
            if (position >= 0) {
                // Device already in the list, re-set new value at same position
                listDevices.remove(d);
                listDevices.add(position, d);
            } else {
                listDevices.add(d);
            }
        }

        public void deviceRemoved(final Device device) {
            // Removal shifts later entries: removing A from [A, B] makes B index 0, so the page
            // should browse again before calling play.
            listDevices.remove(new DeviceDisplay(device));
        }

    }

    //投屏
    private void setAVTransportURI(String mediaURL, int type) {
        // A null URL returns with no action sent and no state change.
        if (mediaURL == null) {
            return;
        }
        String metadata = createMediaMetadata(mediaURL, "id", "name", "0", type);
        // Looked up on the currently chosen device, as in the public commands.
        final Service AVTransportService = mDevice.findService(AV_TRANSPORT_SERVICE);

        if (AVTransportService == null) {
            return;
        }
        if (mControlPoint == null) {
            return;
        }
        // Loads the URI and records PLAY once it is accepted, but sends no Play action and answers
        // no caller, unlike setUriAndPlay.
        mControlPoint.execute(new SetAVTransportURI(AVTransportService, mediaURL, metadata) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                curState = PLAY;
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                Log.e(TAG, "play error:" + defaultMsg);
                curState = ERROR;
            }
        });
    }

    /**
     * Wraps uri in a DIDL item whose class follows type: 0 gives ImageItem, 1 VideoItem, 2
     * AudioItem. Any other type matches no case and returns null, which is then passed on as the
     * metadata.
     */
    private String createMediaMetadata(String uri, String id, String name, String duration, int type) {
        String metaData = null;
        // The resource carries a wildcard MIME type and size 0, so its protocolInfo names no
        // concrete media format.
        Res res = new Res(new MimeType("*", "*"), 0L, uri);
        switch (type) {
            case IMAGE_TYPE:
                // Parent id "0" and creator "unknow" are written into the XML as parentID and
                // upnp:artist.
                ImageItem current = new ImageItem(id, "0", name, "unknow", res);
                metaData = createItemMetadata(current);
                break;
            case AUDIO_TYPE:
                AudioItem audioItem = new AudioItem(id, "0", name, "unknow", res);
                metaData = createItemMetadata(audioItem);
                break;
            case VIDEO_TYPE:
                VideoItem videoItem = new VideoItem(id, "0", name, "unknow", res);
                metaData = createItemMetadata(videoItem);
                break;
        }
        Log.e(TAG, "metadata: " + metaData);
        return metaData;
    }

    /**
     * Declares the DIDL-Lite default namespace plus the dc, upnp and dlna prefixes that the
     * elements written by createItemMetadata use.
     */
    private static final String DIDL_LITE_HEADER = "<?xml version=\"1.0\"?>" +
            "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" " +
            "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" " +
            "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" " +
            "xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">";

    private static final String DIDL_LITE_FOOTER = "</DIDL-Lite>";

    /**
     * Builds the DIDL-Lite XML by string formatting: the item element, then title, artist, class
     * and date, then an optional res element. Only the creator and the resource URL are changed
     * before insertion; id, parent id and title are written as given.
     */
    private String createItemMetadata(DIDLObject item) {
        StringBuilder metadata = new StringBuilder();
        metadata.append(DIDL_LITE_HEADER);
        metadata.append(String.format("<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">",
                item.getId(), item.getParentID(), item.isRestricted() ? "1" : "0"));
        metadata.append(String.format("<dc:title>%s</dc:title>", item.getTitle()));
        String strCreator = item.getCreator();
        if (strCreator != null) {
            // Angle brackets become underscores, so a creator "a<b>" is written as "a_b_".
            strCreator = strCreator.replaceAll("<", "_");
            strCreator = strCreator.replaceAll(">", "_");
        }
        // A null creator is formatted by %s as the text "null".
        metadata.append(String.format("<upnp:artist>%s</upnp:artist>", strCreator));
        metadata.append(String.format("<upnp:class>%s</upnp:class>", item.getClazz().getValue()));

        // Uses the device's local time with no zone suffix; the date is the time the metadata is
        // built, not a property of the media.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String currentTime = simpleDateFormat.format(new Date());
        metadata.append(String.format("<dc:date>%s</dc:date>", currentTime));
        Res res = item.getFirstResource();
        if (res != null) {
            String protocolInfo = "";
            ProtocolInfo pi = res.getProtocolInfo();
            if (pi != null) {
                // Joins the four protocolInfo fields with colons, as DLNA protocolInfo expects:
                // protocol, network, MIME type and additional info.
                protocolInfo = String.format("protocolInfo=\"%s:%s:%s:%s\"", pi.getProtocol(), pi.getNetwork(), pi.getContentFormatMimeType(), pi.getAdditionalInfo());
            }
            Log.e(TAG, "protocolinfo: " + protocolInfo);
            String resolution = "";
            if (res.getResolution() != null && res.getResolution().length() > 0) {
                resolution = String.format("resolution=\"%s\"", res.getResolution());
            }
            String duration = "";
            if (res.getDuration() != null && res.getDuration().length() > 0) {
                duration = String.format("duration=\"%s\"", res.getDuration());
            }
            // Missing attributes leave empty strings, so with only protocolInfo set the tag is
            // "<res protocolInfo=\"...\"  >", with extra spaces.
            metadata.append(String.format("<res %s %s %s>", protocolInfo, resolution, duration));
            // 媒体地址作为XML文本写入，需转义特殊字符
            String value = res.getValue();
            // "&" is replaced first so the "&" inside "&lt;" and "&gt;" is not escaped again;
            // "a?x=1&y=2" becomes "a?x=1&amp;y=2". A null value is appended by StringBuilder as
            // "null".
            metadata.append(value != null
                    ? value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    : value);
            metadata.append("</res>");
        }
        metadata.append("</item>");
        metadata.append(DIDL_LITE_FOOTER);
        return metadata.toString();
    }

    /**
     * Finishes the setup that the constructor's bind starts. The listener is added before the
     * already known devices are read, so a device announced in between is not missed. Duplicates
     * from that overlap are replaced in place by deviceAdded.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            upnpService = (AndroidUpnpService) service;
            // Clear the list
            listDevices.clear();

            // Get ready for future device advertisements
            upnpService.getRegistry().addListener(registryListener);

            // Setting this is what lets the command methods get past their control point check.
            mControlPoint = upnpService.getControlPoint();

            // Now add all devices to the list we already know about
            for (Device<?, ?, ?> device : upnpService.getRegistry().getDevices(DMR_DEVICE_TYPE)) {
                // Devices registered before the listener was attached produce no added event, so
                // they are fed through deviceAdded here.
                registryListener.deviceAdded(device);
            }

            // Search asynchronously for all devices, they will respond soon
            upnpService.getControlPoint().search();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // After this, onClean skips removing the listener because upnpService is null.
            upnpService = null;
        }
    };


    //秒转00:00:00
    @SuppressLint("DefaultLocale")
    public String getStringTime(int time) {
        // Formats a count of seconds as HH:MM:SS for Seek, with a fresh builder and Formatter on
        // each call.
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // Example: 3725 gives seconds 5, minutes 62 % 60 = 2 and hours 1, so "01:02:05". Hours are
        // not wrapped, so 90000 gives "25:00:00".
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours = time / 3600;
        mFormatBuilder.setLength(0);

        // %02d pads each field to two digits but does not cut longer values, so 100 hours prints
        // as "100".
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

}
