// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/** What the UPnP service's binder hands out. */
public interface AndroidUpnpService {

    /**
     * get hands out jUPnP's UpnpService here; Cling's hands out its own.
     */
    org.jupnp.UpnpService get();

    Registry getRegistry();

    ControlPoint getControlPoint();
}
