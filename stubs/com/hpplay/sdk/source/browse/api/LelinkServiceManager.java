// Stand-in for the casting SDK (not served; what it talks to are devices): only what LeCast uses, its answers computed from the receivers on the network (devices.CastReceiver) and their state.
package com.hpplay.sdk.source.browse.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import devices.CastReceiver;

import java.util.ArrayList;
import java.util.List;

/** Finds the receivers on the network; every answer reaches its listener later, on the main thread. */
public class LelinkServiceManager implements ILelinkServiceManager {

    private static LelinkServiceManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IBrowseListener browseListener;

    public static synchronized ILelinkServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new LelinkServiceManager();
        }
        return instance;
    }

    @Override
    public void setOption(int option, Object... values) {
    }

    @Override
    public void setOnBrowseListener(IBrowseListener listener) {
        browseListener = listener;
    }

    /** Reports the receivers now online. */
    @Override
    public void browse(int type) {
        final List<LelinkServiceInfo> found = new ArrayList<>();
        for (CastReceiver receiver : CastReceiver.online()) {
            found.add(new LelinkServiceInfo(receiver, receiver.name));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (browseListener != null) {
                    browseListener.onBrowse(1, found);
                }
            }
        });
    }

    @Override
    public void stopBrowse() {
    }

    @Override
    public void addQRServiceInfo(String qrCode, final IQRCodeListener listener) {
        final CastReceiver receiver = CastReceiver.find(qrCode, null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onParceResult(receiver == null ? 0 : 1, receiver == null ? null : new LelinkServiceInfo(receiver, receiver.name));
            }
        });
    }

    @Override
    public void addPinCodeServiceInfo(int pinCode, final IPinCodeListener listener) {
        final CastReceiver receiver = CastReceiver.find(null, String.valueOf(pinCode));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onParceResult(receiver == null ? 0 : 1, receiver == null ? null : new LelinkServiceInfo(receiver, ""));
            }
        });
    }
}
