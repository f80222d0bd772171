// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.model.types;

/** A device type of the UPnP forum's schemas, version 1. */
public class UDADeviceType extends DeviceType {

    public UDADeviceType(String type) {
        super(org.jupnp.model.types.UDADeviceType.DEFAULT_NAMESPACE, type, 1);
    }
}
