/*
 * Runs a script of lines against the app's modules under Robolectric. run skips blanks and
 * comments and hands each line to exec, which dispatches by its first word either to simulated
 * device input (clicks, taps, permissions, fingerprint, media, web page events, UPnP TVs, cast
 * receivers, static calls) or, for a word holding a dot, to a module's jsmethod_ method. After
 * every line the main looper runs until idle and a newly shown toast is printed. Modules are
 * created lazily by name from module.json and kept for the Host's lifetime, so calls share module
 * state until close runs each one's onClean. Time moves only through pass.
 */
package com.caldalia.www.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.fingerprint.FingerprintManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.uzmap.pkg.uzcore.UZAppActivity;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import devices.CastReceiver;
import devices.MediaRenderer;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.json.JSONArray;
import org.jupnp.UpnpService;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;


/**
 * Does the app engine's part under Robolectric: reads script lines, calls the modules as the engine
 * does, and prints every answer.
 */
public class Host {

    private final UZAppActivity activity;
    private final PrintStream out;
    /**
     * Module name to class name, read once from the module.json asset.
     */
    private final Map<String, String> moduleClasses = new LinkedHashMap<>();
    /**
     * Instances in creation order, which is also the order in which close cleans them.
     */
    private final Map<String, UZModule> modules = new LinkedHashMap<>();
    /**
     * Toasts already printed, compared with Robolectric's running count after each line.
     */
    private int toasts;
    private AvmEngine avm;
    /**
     * Null until upnp() first binds the service; the same binder then serves every later call.
     */
    private IBinder upnpBinder;
    private final Map<String, MediaRenderer> tvs = new LinkedHashMap<>();
    /**
     * Duration in milliseconds given to every media source; 0 until a "media length" line.
     */
    private int mediaLength;
    /**
     * Sources whose playback reports an error; "fail" lines only add to this list.
     */
    private final List<DataSource> failingMedia = new ArrayList<>();

    public Host(File widgetDir, PrintStream out) throws Exception {
        this.out = out;
        activity = Robolectric.buildActivity(UZAppActivity.class).setup().get();
        activity.setWidgetDir(widgetDir);
        // CastReceiver and HostMediaPlayer keep static state that outlives a Host in the same JVM,
        // so it is reset here before any line runs.
        CastReceiver.clear();
        HostMediaPlayer.videoWidth = HostMediaPlayer.videoHeight = 0;
        // The asset is a JSON array of objects, each with a "name" and a "class".
        try (InputStream in = activity.getAssets().open("module.json")) {
            JSONArray list = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < list.length(); i++) {
                moduleClasses.put(list.getJSONObject(i).getString("name"), list.getJSONObject(i).getString("class"));
            }
        }
    }

    public UZAppActivity getActivity() {
        return activity;
    }

    /**
     * A failing line is printed as "!! line: cause" and the script goes on; a reflective
     * InvocationTargetException is unwrapped so the module's own exception shows.
     */
    public void run(List<String> lines) {
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                exec(line);
            } catch (Throwable e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                out.println("!! " + line + ": " + cause);
            }
            // The looper is idled even after a failure, so work posted before the throw still runs
            // before the next line.
            idle();
            // Only the latest toast's text is printed, so when one line shows two toasts the
            // counter moves by 2 and only the second text appears.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /** The engine closes the page: each module cleans up. */
    public void close() throws Exception {
        // onClean is looked up on UZModule and made accessible, so it is reached on every module
        // subclass whatever its visibility.
        Method onClean = UZModule.class.getDeclaredMethod("onClean");
        onClean.setAccessible(true);
        for (UZModule module : modules.values()) {
            onClean.invoke(module);
        }
        // Work that onClean posts runs before close returns.
        idle();
    }

    private void idle() {
        // With no time to pass, only tasks already due run.
        pass(0);
    }

    /**
     * MS milliseconds pass on the main looper. As on a device, each task that runs there takes a millisecond,
     * so a task that posts itself again at once sees time move.
     */
    private void pass(long ms) {
        // The loop runs one task per turn while the looper has a task due now, or its next
        // scheduled time (0 when none) falls at or before end; each turn sleeps 1 ms on the shadow
        // clock.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        for (long next; !main.isIdle() || (next = main.getNextScheduledTaskTime().toMillis()) > 0 && next <= end; SystemClock.sleep(1)) {
            main.runOneTask();
        }
        // The clock is then moved to end, but never back: for example pass(100) from uptime 1000
        // ends at 1100 unless the tasks' own 1 ms steps went past it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
    }

    private void exec(String line) throws Exception {
        // The line splits into a command word and the rest, and the rest again into args; an empty
        // rest gives args of one empty string, not none.
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] args = rest.split("\\s+");
        switch (words[0]) {
            case "wait":
                pass(Long.parseLong(rest));
                return;
            case "click":
                click(args);
                return;
            case "tap":
                // x and y are in the activity window's decor view coordinates.
                tap(activity.getWindow().getDecorView(), Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                return;
            case "shot":
                shot(new File(rest));
                return;
            case "grant":
                shadowOf(activity.getApplication()).grantPermissions(rest);
                return;
            case "keyguard":
                // Any word other than "secure" makes the keyguard not secure.
                shadowOf(activity.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(rest.equals("secure"));
                return;
            case "fingerprint":
                fingerprint(args);
                return;
            case "media":
                media(args);
                return;
            case "page":
                // Split into two words only, so an error description after "page error" may
                // contain spaces.
                page(rest.split("\\s+", 2));
                return;
            case "avm":
                // One AvmEngine is created on the first "avm" line and kept for all later ones.
                if (avm == null) {
                    avm = new AvmEngine(activity, out);
                }
                avm.exec(args);
                return;
            case "tv":
                tv(args);
                return;
            case "receiver":
                receiver(args);
                return;
            case "static":
                callStatic(args);
                return;
            default:
                // A word such as "mod.run" calls module "mod"'s jsmethod_run with the rest parsed
                // as a JSON object, or an empty object when nothing follows.
                if (words[0].contains(".")) {
                    call(words[0], rest.isEmpty() ? new JSONObject() : new JSONObject(rest));
                    return;
                }
                throw new IllegalArgumentException("unknown line");
        }
    }

    private void call(String name, JSONObject params) throws Exception {
        // The first dot separates module from method, so the method part may contain further dots.
        int dot = name.indexOf('.');
        UZModule module = module(name.substring(0, dot));
        // Only a public method taking exactly one UZModuleContext is found; anything else throws
        // NoSuchMethodException, which run prints.
        Method method = module.getClass().getMethod("jsmethod_" + name.substring(dot + 1), UZModuleContext.class);
        UZModuleContext context = new UZModuleContext(activity.getPage(), params, new UZModuleContext.Callback() {
            @Override
            public void onAnswer(JSONObject ret, JSONObject err, boolean deleteCallback) {
                // An answer may come later than the call, during idle or wait; an error answer
                // prints both ret and err.
                out.println(name + " <- " + (err == null ? String.valueOf(ret) : "error " + ret + " " + err));
            }
        });
        // A direct return value is printed as well, so a method that answers both ways gives two
        // lines.
        Object result = method.invoke(module, context);
        if (result != null) {
            out.println(name + " <- " + result);
        }
    }

    private UZModule module(String name) throws Exception {
        UZModule module = modules.get(name);
        if (module == null) {
            String className = moduleClasses.get(name);
            if (className == null) {
                throw new IllegalArgumentException("no module " + name);
            }
            // This module gets the UPnP service started first, so its binder is already registered
            // for any bindService the module makes while it starts.
            if (className.equals("com.taldera.touping.TouPing")) {
                upnp();
            }
            // Each module is built through its constructor taking the activity's UZWebView page.
            module = (UZModule) Class.forName(className).getConstructor(com.uzmap.pkg.uzcore.UZWebView.class)
                    .newInstance(activity.getPage());
            modules.put(name, module);
        }
        return module;
    }

    /** The fingerprint sensor: none at all, present, a finger enrolled, a good or bad finger, an error with its code. */
    private void fingerprint(String[] words) {
        if (words[0].equals("none")) {
            // "none" makes the fingerprint service unavailable; every other word needs the service
            // there.
            ShadowServiceManager.setServiceAvailability(Context.FINGERPRINT_SERVICE, false);
            return;
        }
        ShadowFingerprintManager sensor = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        switch (words[0]) {
            case "sensor":
                sensor.setIsHardwareDetected(true);
                break;
            case "enroll":
                sensor.setDefaultFingerprints(1);
                break;
            case "good":
                sensor.authenticationSucceeds();
                break;
            case "bad":
                sensor.authenticationFails();
                break;
            case "error":
                // Robolectric keeps the callback of the pending authenticate call in a private
                // static field, so an "error code" line needs an authentication in progress.
                FingerprintManager.AuthenticationCallback callback =
                        ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
                callback.onAuthenticationError(Integer.parseInt(words[1]), "sensor error " + words[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown fingerprint line");
        }
    }

    /** The media decoder: every source plays for the given length at the given size, a failing source reports an error. */
    private void media(String[] words) {
        // Each line reinstalls the provider, which reads mediaLength and failingMedia when a
        // source is prepared, so a line affects only sources prepared after it.
        if (words[0].equals("length")) {
            mediaLength = Integer.parseInt(words[1]);
        } else if (words[0].equals("fail")) {
            failingMedia.add(DataSource.toDataSource(words[1]));
        } else if (words[0].equals("size")) {
            HostMediaPlayer.videoWidth = Integer.parseInt(words[1]);
            HostMediaPlayer.videoHeight = Integer.parseInt(words[2]);
        } else {
            throw new IllegalArgumentException("unknown media line");
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The second argument is the prepare delay: every source takes 100 ms to prepare.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(mediaLength, 100);
            if (failingMedia.contains(source)) {
                // The error is scheduled 1 ms into playback.
                info.scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            return info;
        });
    }

    /** The web engine: the shown WebView's page loads a resource, finishes, or fails to load. */
    private void page(String[] words) {
        List<View> views = new ArrayList<>();
        // The first shown WebView found depth-first under the decor view is used; with none,
        // get(0) throws and the line fails.
        collect(activity.getWindow().getDecorView(), view -> view instanceof WebView, views);
        WebView webView = (WebView) views.get(0);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        switch (words[0]) {
            case "resource":
                client.onLoadResource(webView, words[1]);
                break;
            case "finished":
                // The current url goes into the shadow's history before the client is told the
                // load finished.
                shadowOf(webView).pushEntryToHistory(webView.getUrl());
                client.onPageFinished(webView, webView.getUrl());
                break;
            case "error":
                // Every failure is reported as a host lookup error, with the second word as its
                // description.
                client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, words[1], webView.getUrl());
                break;
            default:
                throw new IllegalArgumentException("unknown page line");
        }
    }

    /** TVs on the network: a MediaRenderer joins the UPnP registry, leaves it, or shows what it holds. */
    private void tv(String[] words) throws Exception {
        // The UPnP service is started on first use, so a "tv" line needs no module first.
        UpnpService upnp = upnp().get();
        switch (words[0]) {
            case "add":
                MediaRenderer tv = new MediaRenderer(words[1]);
                tvs.put(words[1], tv);
                upnp.getRegistry().addDevice(tv.getDevice());
                break;
            case "remove":
                // Removing a name never added, or already removed, throws on the null entry.
                upnp.getRegistry().removeDevice(tvs.remove(words[1]).getDevice());
                break;
            case "show":
                out.println("tv " + words[1] + ": " + tvs.get(words[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown tv line");
        }
    }

    /** Casting receivers: one joins the network, goes off, refuses connections, or shows what it plays. */
    private void receiver(String[] words) {
        if (words[0].equals("add")) {
            // A receiver is added from five words; the other lines look it up by its name.
            CastReceiver.join(new CastReceiver(words[1], words[2], words[3], words[4], words[5]));
            return;
        }
        CastReceiver receiver = CastReceiver.named(words[1]);
        switch (words[0]) {
            case "off":
                receiver.online = false;
                break;
            case "refuse":
                receiver.refuses = true;
                break;
            case "show":
                out.println("receiver " + receiver);
                break;
            default:
                throw new IllegalArgumentException("unknown receiver line");
        }
    }

    /** The UPnP service, started when first bound; the host hands its binder to bindService, as Android would. */
    private AndroidUpnpService upnp() {
        if (upnpBinder == null) {
            // The service is created through Robolectric, and its onBind binder is what the
            // TouPing module gets back from bindService.
            AndroidUpnpServiceImpl service = Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get();
            upnpBinder = service.onBind(null);
            shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(activity, AndroidUpnpServiceImpl.class), upnpBinder);
        }
        return (AndroidUpnpService) upnpBinder;
    }

    private void callStatic(String[] words) throws Exception {
        // The last dot splits class from method; for example "static a.B.f 3 x" looks for a public
        // method f of class a.B taking two parameters.
        int dot = words[0].lastIndexOf('.');
        Class<?> type = Class.forName(words[0].substring(0, dot));
        String name = words[0].substring(dot + 1);
        for (Method method : type.getMethods()) {
            // The first public method with that name and argument count is used, in getMethods
            // order; overloads of equal count are not told apart.
            if (method.getName().equals(name) && method.getParameterCount() == words.length - 1) {
                Object[] args = new Object[words.length - 1];
                for (int i = 0; i < args.length; i++) {
                    args[i] = argument(method.getParameterTypes()[i], words[i + 1]);
                }
                out.println(words[0] + " " + String.join(" ", java.util.Arrays.copyOfRange(words, 1, words.length))
                        + " <- " + method.invoke(null, args));
                return;
            }
        }
        throw new NoSuchMethodException(words[0]);
    }

    /**
     * Only int and float parameters are parsed; any other type gets the word as a String.
     */
    private static Object argument(Class<?> type, String word) {
        if (type == int.class) {
            return Integer.parseInt(word);
        }
        if (type == float.class) {
            return Float.parseFloat(word);
        }
        return word;
    }

    /** A finger taps the middle of the shown view with that resource name, the Nth one where a number follows. */
    private void click(String[] words) {
        List<View> found = shown(words[0]);
        // The optional number picks among matches in depth-first order; 0 is the first.
        int n = words.length > 1 ? Integer.parseInt(words[1]) : 0;
        if (n >= found.size()) {
            throw new IllegalArgumentException("no shown view " + String.join(" ", words));
        }
        View view = found.get(n);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at window position 40, 100 sized 200 by 60 is tapped at 140, 130.
        tap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** The shown views, in every window, whose id has that resource name. */
    public List<View> shown(String name) {
        // An unknown name gives id 0, and the id != 0 test then keeps it from matching any view.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        // Every window the window manager holds is searched, so views in dialogs and popups count
        // too.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            collect(root, view -> view.getId() == id && id != 0, found);
        }
        return found;
    }

    private static void collect(View view, Predicate<View> wanted, List<View> found) {
        // A view that is not shown ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (wanted.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wanted, found);
            }
        }
    }

    /** A finger taps the window of that root view at x, y. */
    private void tap(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one down time and point, the up 50 ms later, and go straight to the
        // root view without passing through the looper.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Writes the activity's window, with the popups shown over it, as a PNG. */
    private void shot(File file) throws Exception {
        View window = activity.getWindow().getDecorView();
        // The bitmap has the activity window's size, so a popup reaching past it is cut off.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Windows are drawn in the window manager's order, each moved to its place on screen, so a
        // later window paints over an earlier one.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("shot " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
