// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

/** The SetAVTransportURI action, as jUPnP's callback prepares it. */
public abstract class SetAVTransportURI extends ActionCallback {

    /**
     * Instance 0 only; Cling also takes an instance ID.
     */
    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(new org.jupnp.support.avtransport.callback.SetAVTransportURI(service.getJupnp(), uri, metadata) {
            @Override
            public void failure(org.jupnp.model.action.ActionInvocation invocation,
                                org.jupnp.model.message.UpnpResponse operation, String defaultMsg) {
            }
        });
    }
}
