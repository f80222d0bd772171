// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.jupnp.model.types.DeviceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The devices known on the network and here, and who hears of them. */
public class Registry {

    private final org.jupnp.registry.Registry registry;
    private final Map<DefaultRegistryListener, org.jupnp.registry.RegistryListener> listeners = new HashMap<>();

    public Registry(org.jupnp.registry.Registry registry) {
        this.registry = registry;
    }

    public synchronized void addListener(final DefaultRegistryListener listener) {
        // Unlike Cling, which also tells a listener of remote device updates and of registry
        // shutdown, this stub passes on only these six events, and each call hands the listener a
        // new wrapper around jUPnP's device rather than the registry's own device object.
        org.jupnp.registry.RegistryListener heard = new org.jupnp.registry.DefaultRegistryListener() {
            @Override
            public void remoteDeviceDiscoveryStarted(org.jupnp.registry.Registry r, org.jupnp.model.meta.RemoteDevice device) {
                listener.remoteDeviceDiscoveryStarted(Registry.this, new RemoteDevice(device));
            }

            @Override
            public void remoteDeviceDiscoveryFailed(org.jupnp.registry.Registry r, org.jupnp.model.meta.RemoteDevice device, Exception ex) {
                listener.remoteDeviceDiscoveryFailed(Registry.this, new RemoteDevice(device), ex);
            }

            @Override
            public void remoteDeviceAdded(org.jupnp.registry.Registry r, org.jupnp.model.meta.RemoteDevice device) {
                listener.remoteDeviceAdded(Registry.this, new RemoteDevice(device));
            }

            @Override
            public void remoteDeviceRemoved(org.jupnp.registry.Registry r, org.jupnp.model.meta.RemoteDevice device) {
                listener.remoteDeviceRemoved(Registry.this, new RemoteDevice(device));
            }

            @Override
            public void localDeviceAdded(org.jupnp.registry.Registry r, org.jupnp.model.meta.LocalDevice device) {
                listener.localDeviceAdded(Registry.this, new LocalDevice(device));
            }

            @Override
            public void localDeviceRemoved(org.jupnp.registry.Registry r, org.jupnp.model.meta.LocalDevice device) {
                listener.localDeviceRemoved(Registry.this, new LocalDevice(device));
            }
        };
        listeners.put(listener, heard);
        registry.addListener(heard);
    }

    public synchronized void removeListener(DefaultRegistryListener listener) {
        org.jupnp.registry.RegistryListener heard = listeners.remove(listener);
        if (heard != null) {
            registry.removeListener(heard);
        }
    }

    public Collection<Device> getDevices(DeviceType type) {
        List<Device> devices = new ArrayList<>();
        for (org.jupnp.model.meta.Device<?, ?, ?> device : registry.getDevices(type)) {
            devices.add(device instanceof org.jupnp.model.meta.LocalDevice
                    ? new LocalDevice((org.jupnp.model.meta.LocalDevice) device)
                    : new RemoteDevice((org.jupnp.model.meta.RemoteDevice) device));
        }
        return devices;
    }
}
