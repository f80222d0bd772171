// Stand-in for the casting SDK (not served; what it talks to are devices): only what LeCast uses, its answers computed from the receivers on the network (devices.CastReceiver) and their state.
package com.hpplay.sdk.source.browse.api;

public interface ILelinkServiceManager {
    void setOption(int option, Object... values);

    void setOnBrowseListener(IBrowseListener listener);

    void browse(int type);

    void stopBrowse();

    void addQRServiceInfo(String qrCode, IQRCodeListener listener);

    void addPinCodeServiceInfo(int pinCode, IPinCodeListener listener);
}
