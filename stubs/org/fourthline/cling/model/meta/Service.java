// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.model.meta;

public class Service {

    private final org.jupnp.model.meta.Service<?, ?> service;

    public Service(org.jupnp.model.meta.Service<?, ?> service) {
        this.service = service;
    }

    /**
     * Not part of Cling; the action stubs reach jUPnP through it.
     */
    public org.jupnp.model.meta.Service<?, ?> getJupnp() {
        return service;
    }
}
