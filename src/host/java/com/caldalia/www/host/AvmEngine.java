/*
 * Plays the engine's part around one ViewPage so that script lines can drive a page. exec takes a
 * line already split into words: "open" creates and initialises a page, "view" builds and
 * registers views, and the other words pass visibility, activity results, delayed posts, clearing
 * and destruction to that page and print what comes back. The same object is handed to the page as
 * its PageHost, JsBridge and Renderer, so the page's calls to the bridge and renderer end as
 * printed lines. Every command except "open" and "edge" with a colour reads the page, so "open"
 * must come first.
 */
package com.caldalia.www.host;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrobex.avm.PageHost;
import com.dorrobex.avm.bridge.api.ApiBridge;
import com.dorrobex.avm.core.JsBridge;
import com.dorrobex.avm.core.JsRuntime;
import com.dorrobex.avm.core.Renderer;
import com.dorrobex.avm.core.ViewNode;
import com.dorrobex.avm.core.module.ModuleRegistry;
import com.dorrobex.avm.page.ScriptBundle;
import com.dorrobex.avm.page.ViewPage;
import com.dorrobex.avm.registry.ViewRegistry;
import com.dorrobex.avm.runtime.ActivityResultListener;
import com.dorrobex.avm.runtime.ScriptLoader;
import com.dorrobex.avm.ui.widget.layout.BodyLayout;
import com.uzmap.pkg.uzcore.UZAppActivity;

import java.io.File;
import java.io.PrintStream;

/** The engine's part for a page of the page layer: its window, script bridge, renderer and loader. */
class AvmEngine implements PageHost, JsBridge, Renderer {

    private final UZAppActivity activity;
    private final PrintStream out;
    private final FrameLayout container;
    /**
     * One registry serves every page this object opens, because open passes the same instance to
     * each page's init, so views built under an earlier page stay listed.
     */
    private final ViewRegistry registry = new ViewRegistry();
    /**
     * Null until the first "open" line, and replaced, not destroyed, by each later one.
     */
    private ViewPage page;
    /**
     * Null, the state before any "edge" line and after a bare one, leaves the colour to the theme.
     */
    private Integer edgeColor;

    AvmEngine(UZAppActivity activity, PrintStream out) {
        this.activity = activity;
        this.out = out;
        container = new FrameLayout(activity);
        // The container is put on the activity's page at construction, so it is there before any
        // ViewPage is opened.
        activity.getPage().addView(container);
    }

    /**
     * words[0] is the command and the rest are its arguments; a missing argument throws
     * ArrayIndexOutOfBoundsException, which Host.run catches and prints like any other failure.
     */
    void exec(String[] words) throws Exception {
        switch (words[0]) {
            case "open":
                open(words[1]);
                break;
            case "view":
                // Because build puts every view that is not a BodyLayout into the container's
                // first child, "view uid selector" lands in the body that open built.
                build(words[1], words[2], new TextView(activity));
                break;
            case "find":
                // With no uid the lookup is for the empty string; the printed value is the tag
                // that build set to the uid, or null when nothing matched.
                View found = page.findViewByUid(words.length > 1 ? words[1] : "");
                out.println("avm find <- " + (found == null ? null : found.getTag()));
                break;
            case "show":
                page.onVisibilityChanged(View.VISIBLE);
                break;
            case "hide":
                page.onVisibilityChanged(View.GONE);
                break;
            case "result":
                page.onActivityResult(Integer.parseInt(words[1]), new Intent());
                break;
            case "edge":
                // The colour is stored before the page is asked, so the printed value shows how
                // the page resolves the host's setting; for example "edge #112233" parses to
                // 0xff112233 and "%08x" shows the alpha as well.
                edgeColor = words.length > 1 ? Color.parseColor(words[1]) : null;
                out.println("avm edge <- " + String.format("#%08x", page.getEdgeEffectColor()));
                break;
            case "bound":
                // For each registered view, asks the current page's selector registry whether that
                // selector still holds the view bound.
                for (ViewRegistry.Entry entry : registry.entries()) {
                    out.println("avm bound <- " + entry.getId() + " "
                            + page.getSelectorRegistry().select(entry.getSelector()).isBound(entry.getView()));
                }
                break;
            case "post":
                // The runnable runs only when the main looper reaches the delay, which takes a
                // Host "wait" line at least that long.
                page.postDelayed(() -> out.println("avm post <- ran"), Long.parseLong(words[1]));
                break;
            case "clear":
                page.clear();
                break;
            case "once":
                // This listener removes itself from inside its own callback, so it prints for the
                // first later result only.
                page.addActivityResultListener(new ActivityResultListener() {
                    @Override
                    public void onActivityResult(int requestCode, Intent result) {
                        page.removeActivityResultListener(this);
                        out.println("once <- result " + requestCode);
                    }
                });
                break;
            case "destroy":
                page.destroy();
                break;
            default:
                throw new IllegalArgumentException("unknown avm line");
        }
    }

    /** Opens a page on a script url (a bare path is under the widget folder) and lists its scripts. */
    private void open(String url) {
        if (!url.contains(":")) {
            url = "file://" + new File(activity.makeRealPath("widget://" + url)).getAbsolutePath();
        }
        page = new ViewPage(this, null);
        ScriptLoader loader = new ScriptLoader() {
            @Override
            public void cancel() {
                super.cancel();
                out.println("loader <- cancel");
            }
        };
        // init must come before the body is built, because build asks the page for its selector
        // registry.
        page.init(this, loader, registry, this, null);
        page.addActivityResultListener((requestCode, result) -> out.println("listener <- result " + requestCode));
        // After a second open the container holds two bodies, and "view" lines still add to the
        // first one, at index 0.
        build("body", "body", new BodyLayout(activity));
        out.println("avm scripts <- " + new ScriptBundle(url).getScripts().keySet());
    }

    /** Builds a view with a uid, registers it and binds it to its selector. */
    private void build(String uid, String selector, View view) {
        view.setTag(uid);
        (view instanceof BodyLayout ? container : (ViewGroup) container.getChildAt(0)).addView(view);
        // An empty ViewNode is enough, because the page only passes nodes through.
        registry.register(uid, selector, view, new ViewNode() {
        });
        // Binding comes last, once the view is in the hierarchy and in the registry.
        page.getSelectorRegistry().select(selector).bind(view);
    }

    @Override
    public boolean isDestroyed() {
        return activity.isDestroyed();
    }

    @Override
    public ApiBridge getApiBridge() {
        return null;
    }

    @Override
    public ModuleRegistry getModuleRegistry() {
        return null;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public EdgeEffectConfig getEdgeEffectConfig() {
        // The lambda reads edgeColor at each call, so a later "edge" line changes what the page
        // sees without a new config.
        return () -> edgeColor;
    }

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public JsRuntime getRuntime() {
        return null;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void fireEvent(String name, Object data) {
        // Every event the page fires is printed by name only; its data is not shown.
        out.println("bridge <- " + name);
    }

    @Override
    public void destroy() {
        // The page's renderer teardown is printed, which makes it visible when a "destroy" line
        // reaches the renderer.
        out.println("renderer <- destroy");
    }
}
