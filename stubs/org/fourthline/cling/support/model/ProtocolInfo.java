// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.support.model;

public class ProtocolInfo extends org.jupnp.support.model.ProtocolInfo {

    public ProtocolInfo(String s) {
        super(s);
    }
}
