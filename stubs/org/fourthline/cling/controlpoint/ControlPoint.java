// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.controlpoint;

import org.jupnp.model.meta.LocalService;

public class ControlPoint {

    private final org.jupnp.controlpoint.ControlPoint controlPoint;

    public ControlPoint(org.jupnp.controlpoint.ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    /** Runs the action: on a local device at once, on a remote one through jUPnP's executor. */
    public void execute(ActionCallback callback) {
        org.jupnp.controlpoint.ActionCallback action = callback.toJupnp();
        // Cling queues local actions too, and returns a Future.
        if (action.getActionInvocation().getAction().getService() instanceof LocalService) {
            action.run();
        } else {
            controlPoint.execute(action);
        }
    }

    public void search() {
        controlPoint.search();
    }
}
