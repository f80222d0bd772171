// Stand-in for the casting SDK (not served; what it talks to are devices): only what LeCast uses, its answers computed from the receivers on the network (devices.CastReceiver) and their state.
package com.hpplay.sdk.source.browse.api;

public interface IPinCodeListener {
    /** type 1: the receiver was found. */
    void onParceResult(int type, LelinkServiceInfo info);
}
