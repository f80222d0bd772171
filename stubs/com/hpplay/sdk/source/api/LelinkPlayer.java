// Stand-in for the casting SDK (not served; what it talks to are devices): only what LeCast uses, its answers computed from the receivers on the network (devices.CastReceiver) and their state.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import devices.CastReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Connects to receivers and plays on them. Every answer reaches its listener later, on the main
 * thread; while media plays, its position is reported each second.
 */
public class LelinkPlayer {

    private static final int MIRROR = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LelinkServiceInfo> connected = new ArrayList<>();
    private IConnectListener connectListener;
    private ILelinkPlayerListener playerListener;
    private LelinkPlayerInfo source;
    private CastReceiver playing;
    private long position;

    public LelinkPlayer(Context context) {
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayerListener(ILelinkPlayerListener listener) {
        playerListener = listener;
    }

    public void setInteractiveAdListener(InteractiveAdListener listener) {
    }

    /** A receiver that is offline or refuses fails with 212010 and its reason. */
    public void connect(final LelinkServiceInfo info) {
        final CastReceiver receiver = info.getReceiver();
        if (receiver.online && !receiver.refuses && !connected.contains(info)) {
            info.setConnect(true);
            connected.add(info);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!receiver.online) {
                    connectListener.onDisconnect(info, 212010, 212011);
                } else if (receiver.refuses) {
                    connectListener.onDisconnect(info, 212010, 212013);
                } else {
                    connectListener.onConnect(info, 1);
                }
            }
        });
    }

    public boolean disConnect(final LelinkServiceInfo info) {
        boolean was = connected.remove(info);
        info.setConnect(false);
        if (playing == info.getReceiver()) {
            stopPlaying();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectListener.onDisconnect(info, 212000, 212001);
            }
        });
        return was;
    }

    public List<LelinkServiceInfo> getConnectLelinkServiceInfos() {
        return new ArrayList<>(connected);
    }

    public void setDataSource(LelinkPlayerInfo info) {
        source = info;
    }

    /** Plays or mirrors the data source on its receiver, else on the first one connected; a local path must be a file. */
    public void start() {
        CastReceiver receiver = source == null ? null : source.serviceInfo != null ? source.serviceInfo.getReceiver()
                : connected.isEmpty() ? null : connected.get(0).getReceiver();
        if (receiver == null || !receiver.online) {
            error(210010, 210012, receiver);
            return;
        }
        if (source.localPath != null && !new File(source.localPath).isFile()) {
            error(210000, 210001, receiver);
            return;
        }
        stopPlaying();
        playing = receiver;
        position = 0;
        receiver.media = source.type == MIRROR ? "screen" : source.localPath != null ? source.localPath : source.url;
        receiver.state = "playing";
        post(new Runnable() {
            @Override
            public void run() {
                playerListener.onLoading();
                playerListener.onStart();
            }
        });
        if (source.type != MIRROR) {
            handler.postDelayed(progress, 1000);
        }
    }

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (playing != null && playing.online && "playing".equals(playing.state)) {
                position += 1000;
                playerListener.onPositionUpdate(0, position / 1000);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void pause() {
        if (control(210020, "paused")) {
            post(new Runnable() {
                @Override
                public void run() {
                    playerListener.onPause();
                }
            });
        }
    }

    public void resume() {
        if (control(210040, "playing")) {
            handler.removeCallbacks(progress);
            handler.postDelayed(progress, 1000);
            post(new Runnable() {
                @Override
                public void run() {
                    playerListener.onStart();
                }
            });
        }
    }

    public void stop() {
        if (control(210030, "stopped")) {
            stopPlaying();
            post(new Runnable() {
                @Override
                public void run() {
                    playerListener.onStop();
                }
            });
        }
    }

    public void seekTo(final int seconds) {
        if (control(210010, null)) {
            position = seconds * 1000L;
            post(new Runnable() {
                @Override
                public void run() {
                    playerListener.onSeekComplete(seconds);
                }
            });
        }
    }

    public void addVolume() {
        volume(10);
    }

    public void subVolume() {
        volume(-10);
    }

    private void volume(int step) {
        if (control(210010, null)) {
            final CastReceiver receiver = playing;
            receiver.volume = Math.max(0, Math.min(100, receiver.volume + step));
            post(new Runnable() {
                @Override
                public void run() {
                    playerListener.onVolumeChanged(receiver.volume);
                }
            });
        }
    }

    /**
     * Whether the receiver playing takes the command, which puts it in that state (null keeps its
     * state); an error reaches the listener when it does not.
     */
    private boolean control(int what, String state) {
        if (playing == null || !playing.online) {
            error(what, playing == null ? 210012 : 210004, playing);
            return false;
        }
        if (state != null) {
            playing.state = state;
        }
        return true;
    }

    /** 210000 with 210004 when the receiver went off, else the command's own code: no answer. */
    private void error(int what, int extra, CastReceiver receiver) {
        final int errorWhat = receiver != null && !receiver.online ? 210000 : what;
        final int errorExtra = receiver != null && !receiver.online ? 210004 : extra;
        post(new Runnable() {
            @Override
            public void run() {
                playerListener.onError(errorWhat, errorExtra);
            }
        });
    }

    private void stopPlaying() {
        handler.removeCallbacks(progress);
        if (playing != null) {
            playing.state = "stopped";
        }
        playing = null;
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    public boolean isSupportDanmuku() {
        return !connected.isEmpty();
    }

    public boolean canPlayLocalVideo(LelinkServiceInfo info) {
        return info.isOnLine();
    }

    public boolean canPlayLocalPhoto(LelinkServiceInfo info) {
        return info.isOnLine();
    }

    public boolean canPlayLocalAudio(LelinkServiceInfo info) {
        return info.isOnLine();
    }

    public boolean canPlayOnlieVideo(LelinkServiceInfo info) {
        return info.isOnLine();
    }

    public boolean canPlayOnliePhoto(LelinkServiceInfo info) {
        return info.isOnLine();
    }

    public boolean canPlayOnlieAudio(LelinkServiceInfo info) {
        return info.isOnLine();
    }

    public void onAdShow(AdInfo info, int status) {
    }

    public void onAdClosed(AdInfo info, int duration, int status) {
    }
}
