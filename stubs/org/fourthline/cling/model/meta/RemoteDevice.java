// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.model.meta;

public class RemoteDevice extends Device<Object, RemoteDevice, Service> {

    public RemoteDevice(org.jupnp.model.meta.RemoteDevice device) {
        super(device);
    }
}
