// Stand-in for the casting SDK (not served; what it talks to are devices): only what LeCast uses, its answers computed from the receivers on the network (devices.CastReceiver) and their state.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo info, int type);

    /** code 212000: disconnected; 212010: the connection failed, extra tells why. */
    void onDisconnect(LelinkServiceInfo info, int code, int extra);
}
