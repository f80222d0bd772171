// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

/** One action on a service; its answer reaches success or failure. */
public abstract class ActionCallback {

    private final org.jupnp.model.action.ActionInvocation<?> invocation;

    /** Takes the invocation that jUPnP's callback of the same action prepared. */
    protected ActionCallback(org.jupnp.controlpoint.ActionCallback prepared) {
        invocation = prepared.getActionInvocation();
    }

    /**
     * Does nothing unless overridden; in Cling this method is abstract.
     */
    public void success(ActionInvocation invocation) {
    }

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    org.jupnp.controlpoint.ActionCallback toJupnp() {
        return new org.jupnp.controlpoint.ActionCallback(invocation) {
            @Override
            public void success(org.jupnp.model.action.ActionInvocation done) {
                ActionCallback.this.success(new ActionInvocation(done));
            }

            @Override
            public void failure(org.jupnp.model.action.ActionInvocation done, org.jupnp.model.message.UpnpResponse response,
                                String defaultMsg) {
                ActionCallback.this.failure(new ActionInvocation(done), response == null ? null : new UpnpResponse(response), defaultMsg);
            }
        };
    }
}
