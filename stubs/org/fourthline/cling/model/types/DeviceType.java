// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.model.types;

public class DeviceType extends org.jupnp.model.types.DeviceType {

    public DeviceType(String namespace, String type, int version) {
        super(namespace, type, version);
    }
}
