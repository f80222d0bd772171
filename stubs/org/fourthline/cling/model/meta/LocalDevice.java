// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.model.meta;

public class LocalDevice extends Device<Object, LocalDevice, Service> {

    public LocalDevice(org.jupnp.model.meta.LocalDevice device) {
        super(device);
    }
}
