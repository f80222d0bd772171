// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

/** The SetVolume action, as jUPnP's callback prepares it. */
public abstract class SetVolume extends ActionCallback {

    /**
     * Instance 0 only; Cling also takes an instance ID.
     */
    public SetVolume(Service service, long newVolume) {
        super(new org.jupnp.support.renderingcontrol.callback.SetVolume(service.getJupnp(), newVolume) {
            @Override
            public void failure(org.jupnp.model.action.ActionInvocation invocation,
                                org.jupnp.model.message.UpnpResponse operation, String defaultMsg) {
            }
        });
    }
}
