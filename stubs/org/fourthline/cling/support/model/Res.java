// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class Res extends org.jupnp.support.model.Res {

    public Res(MimeType mimeType, Long size, String value) {
        super(mimeType, size, value);
    }

    @Override
    public ProtocolInfo getProtocolInfo() {
        // A fresh copy: changing it leaves this Res as it was, unlike Cling.
        org.jupnp.support.model.ProtocolInfo info = super.getProtocolInfo();
        return info == null ? null : new ProtocolInfo(info.toString());
    }
}
