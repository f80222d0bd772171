// Stand-in for the casting SDK (not served; what it talks to are devices): only what LeCast uses, its answers computed from the receivers on the network (devices.CastReceiver) and their state.
package com.hpplay.sdk.source.browse.api;

import devices.CastReceiver;

/** A receiver as the SDK describes it; one found by pin code carries no name. */
public class LelinkServiceInfo {

    private final CastReceiver receiver;
    private final String name;

    public LelinkServiceInfo(CastReceiver receiver, String name) {
        this.receiver = receiver;
        this.name = name;
    }

    public CastReceiver getReceiver() {
        return receiver;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return receiver.ip;
    }

    public String getUid() {
        return receiver.uid;
    }

    public String getTypes() {
        return "Lelink";
    }

    public boolean isOnLine() {
        return receiver.online;
    }

    /** The receiver's connection, whichever info describes it. */
    public boolean isConnect() {
        return receiver.connected;
    }

    public void setConnect(boolean connected) {
        receiver.connected = connected;
    }

    /** Two infos of one receiver are equal. */
    @Override
    public boolean equals(Object o) {
        return o instanceof LelinkServiceInfo && ((LelinkServiceInfo) o).receiver == receiver;
    }

    @Override
    public int hashCode() {
        return receiver.hashCode();
    }

    @Override
    public String toString() {
        return "LelinkServiceInfo{" + name + " " + receiver.ip + "}";
    }
}
