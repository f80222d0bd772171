package com.taldera.touping;

import org.fourthline.cling.model.meta.Device;

/** A device in the list of renderers: two of one device are equal, and it shows the device's name. */
public class DeviceDisplay {

    Device device;

    public DeviceDisplay(Device device) {
        this.device = device;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash follow the device, so a new wrapper of the same device finds an
        // existing entry.
        return o instanceof DeviceDisplay && device.equals(((DeviceDisplay) o).device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        return device.getDetails().getFriendlyName();
    }
}
