// Stand-in for the casting receivers (TVs) on the network (devices, not rebuilt): each with a name, ip,
// uid, pin and QR text, whether it is online, whether it refuses connections, and what it plays.
package devices;

import java.util.ArrayList;
import java.util.List;

public class CastReceiver {

    private static final List<CastReceiver> NETWORK = new ArrayList<>();

    public final String name;
    public final String ip;
    public final String uid;
    public final String pin;
    public final String qr;
    public boolean online = true;
    public boolean refuses;
    /** Whether the player is connected to it. */
    public boolean connected;
    /** What it shows: a media path or url, or the mirrored screen; its play state and volume. */
    public String media;
    public String state = "idle";
    public int volume = 50;

    public CastReceiver(String name, String ip, String uid, String pin, String qr) {
        this.name = name;
        this.ip = ip;
        this.uid = uid;
        this.pin = pin;
        this.qr = qr;
    }

    /** A new network, with no receiver on it. */
    public static synchronized void clear() {
        NETWORK.clear();
    }

    public static synchronized CastReceiver named(String name) {
        for (CastReceiver receiver : NETWORK) {
            if (receiver.name.equals(name)) {
                return receiver;
            }
        }
        return null;
    }

    public static synchronized void join(CastReceiver receiver) {
        NETWORK.add(receiver);
    }

    public static synchronized List<CastReceiver> online() {
        List<CastReceiver> online = new ArrayList<>();
        for (CastReceiver receiver : NETWORK) {
            if (receiver.online) {
                online.add(receiver);
            }
        }
        return online;
    }

    /** The online receiver with that QR text or pin; the pin is a number, so its leading zeros do not count. */
    public static synchronized CastReceiver find(String qr, String pin) {
        for (CastReceiver receiver : online()) {
            if (receiver.qr.equals(qr) || receiver.pin.replaceFirst("^0+(?=.)", "").equals(pin)) {
                return receiver;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name + " online=" + online + " media=" + media + " state=" + state + " volume=" + volume;
    }
}
