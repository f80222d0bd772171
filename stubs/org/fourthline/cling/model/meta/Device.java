// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.types.DeviceType;

/** A UPnP device; two of one jUPnP device are equal. */
public class Device<DI, D, S> {

    private final org.jupnp.model.meta.Device<?, ?, ?> device;

    public Device(org.jupnp.model.meta.Device<?, ?, ?> device) {
        this.device = device;
    }

    /**
     * Gives jUPnP's DeviceType, not Cling's own class.
     */
    public DeviceType getType() {
        return device.getType();
    }

    public DeviceDetails getDetails() {
        return device.getDetails();
    }

    /** The device's service of that type, null where it has none. */
    public Service findService(ServiceType type) {
        org.jupnp.model.meta.Service<?, ?> service = device.findService(type);
        return service == null ? null : new Service(service);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Device && device.equals(((Device<?, ?, ?>) o).device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }
}
