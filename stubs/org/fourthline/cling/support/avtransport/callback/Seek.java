// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

/** The Seek action, as jUPnP's callback prepares it. */
public abstract class Seek extends ActionCallback {

    /**
     * Instance 0 only; Cling also takes an instance ID.
     */
    public Seek(Service service, String relativeTimeTarget) {
        super(new org.jupnp.support.avtransport.callback.Seek(service.getJupnp(), relativeTimeTarget) {
            @Override
            public void failure(org.jupnp.model.action.ActionInvocation invocation,
                                org.jupnp.model.message.UpnpResponse operation, String defaultMsg) {
            }
        });
    }
}
