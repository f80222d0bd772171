// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;
import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;

import java.util.concurrent.Executor;

/** An Android Service that runs a jUPnP UPnP service and hands it out through its binder. */
public class AndroidUpnpServiceImpl extends Service {

    private UpnpService upnpService;
    private Registry registry;
    private ControlPoint controlPoint;
    private final IBinder binder = new ServiceBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        // jUPnP's default configuration, without its check that refuses Android; listeners hear of a
        // device in the thread that adds or removes it.
        upnpService = new UpnpServiceImpl(new DefaultUpnpServiceConfiguration(0, 0, false) {
            @Override
            public Executor getRegistryListenerExecutor() {
                // Cling passes these calls to a thread pool; here a slow listener holds up the
                // registry's thread.
                return Runnable::run;
            }
        });
        upnpService.startup();
        registry = new Registry(upnpService.getRegistry());
        controlPoint = new ControlPoint(upnpService.getControlPoint());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    private class ServiceBinder extends Binder implements AndroidUpnpService {
        @Override
        public UpnpService get() {
            return upnpService;
        }

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
