// Stand-in for the casting SDK (not served; what it talks to are devices): only what LeCast uses, its answers computed from the receivers on the network (devices.CastReceiver) and their state.
package com.hpplay.sdk.source.api;

import android.app.Activity;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** What to play or mirror, and on which receiver. */
public class LelinkPlayerInfo {

    int type;
    String localPath;
    String url;
    LelinkServiceInfo serviceInfo;

    public void setType(int type) {
        this.type = type;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOption(int option, Object value) {
    }

    public void setLelinkServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setActivity(Activity activity) {
    }

    public void setMirrorAudioEnable(boolean enable) {
    }

    public void setResolutionLevel(int level) {
    }

    public void setBitRateLevel(int level) {
    }
}
