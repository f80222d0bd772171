/*
 * Holds the per-page state that the rendering engine reaches through PageContext: a cache,
 * selector and view registries, a DOM builder, activity-result listeners and a handler for
 * main-thread work. The constructor creates the page-owned parts. init must then supply the
 * renderer, script loader, view registry, JS bridge and page config, because calls that use them
 * earlier meet null fields. Context, container, API bridge, module registry and debug state are
 * read from the PageHost on each call rather than stored. clear unbinds views and queues the
 * renderer's teardown; destroy also marks the page dead so later UI work is dropped.
 */
package com.dorrobex.avm.page;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorrobex.avm.PageContext;
import com.dorrobex.avm.PageHost;
import com.dorrobex.avm.bridge.api.ApiBridge;
import com.dorrobex.avm.core.JsBridge;
import com.dorrobex.avm.core.JsRuntime;
import com.dorrobex.avm.core.PageSettings;
import com.dorrobex.avm.core.Renderer;
import com.dorrobex.avm.core.ViewNode;
import com.dorrobex.avm.core.module.ModuleRegistry;
import com.dorrobex.avm.registry.CacheStore;
import com.dorrobex.avm.registry.SelectorRegistry;
import com.dorrobex.avm.registry.ViewRegistry;
import com.dorrobex.avm.runtime.ActivityResultListener;
import com.dorrobex.avm.runtime.PageConfig;
import com.dorrobex.avm.runtime.ScriptLoader;
import com.dorrobex.avm.state.ViewState;
import com.dorrobex.avm.ui.ViewUtils;
import com.dorrobex.avm.ui.dom.DomBuilder;
import com.dorrobex.avm.ui.widget.layout.BodyLayout;
import com.dorrobex.avm.util.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPage implements PageContext {

    private final PageHost host;

    private Renderer renderer;

    private ScriptLoader scriptLoader;

    private JsBridge jsBridge;

    private PageSettings settings;

    private final CacheStore cacheStore;

    private final SelectorRegistry selectorRegistry;

    private final DomBuilder domBuilder;

    private final List<ActivityResultListener> listeners;

    private final List<Object> pendingObjects;

    private final List<Object> boundObjects;

    private final List<Object> observedObjects;

    private final List<Object> deferredObjects;

    private final List<Object> queuedObjects;

    private boolean destroyed;

    private ViewState viewState;

    private PageConfig pageConfig;

    private Handler mainHandler;

    private ViewRegistry viewRegistry;

    public ViewPage(PageHost host, PageSettings settings) {
        this.host = host;
        this.settings = settings;
        this.cacheStore = new CacheStore();
        this.selectorRegistry = new SelectorRegistry();
        this.domBuilder = new DomBuilder(this);
        this.listeners = new ArrayList<>();
        this.pendingObjects = new ArrayList<>();
        this.boundObjects = new ArrayList<>();
        this.observedObjects = new ArrayList<>();
        this.deferredObjects = new ArrayList<>();
        this.queuedObjects = new ArrayList<>();
        this.viewState = new ViewState();
        // The no-argument Handler binds to the Looper of the constructing thread, so posted work
        // runs on whichever thread built the page. runOnUiThread assumes that thread is the main
        // one.
        this.mainHandler = new Handler();
    }

    private void cancelScriptLoader() {
        if (scriptLoader != null) {
            scriptLoader.cancel();
        }
    }

    /**
     * Only the container's first child is checked. Its "body" selector bindings are removed only
     * when it is a BodyLayout that the view registry still knows, and an empty container returns
     * early.
     */
    private void detachBody() {
        ViewGroup wrapper = getContainer();
        View mainEl = wrapper.getChildAt(0);
        if (mainEl == null) {
            return;
        }
        ViewNode bodyNode = viewRegistry.findNode(mainEl);
        if (mainEl instanceof BodyLayout && bodyNode != null) {
            selectorRegistry.select("body").unbind(mainEl);
        }
    }

    /**
     * Each entry is unbound only while its id is still registered, using the selector the entry
     * carries.
     */
    private void unbindAll() {
        for (ViewRegistry.Entry item : viewRegistry.entries()) {
            if (viewRegistry.isRegistered(item.getId())) {
                selectorRegistry.select(item.getSelector()).unbind(item.getView());
            }
        }
    }

    /**
     * Not called by the constructor. getRenderer, getJsRuntime, isBridgeReady, clear and the view
     * lookups all depend on the fields set here.
     */
    public void init(Renderer renderer, ScriptLoader scriptLoader, ViewRegistry viewRegistry, JsBridge jsBridge,
                     PageConfig cfg) {
        this.renderer = renderer;
        this.scriptLoader = scriptLoader;
        this.viewRegistry = viewRegistry;
        this.jsBridge = jsBridge;
        this.pageConfig = cfg;
    }

    @Override
    public void addActivityResultListener(ActivityResultListener l) {
        listeners.add(l);
    }

    @Override
    public void removeActivityResultListener(ActivityResultListener l) {
        listeners.remove(l);
    }

    @Override
    public View findViewByUid(String viewUid) {
        // Null and empty ids both return null without scanning.
        if (TextUtils.isEmpty(viewUid)) {
            return null;
        }
        // A linear scan over every registered View. The first view whose id matches wins, so
        // duplicate ids resolve to the earliest in registry order.
        List<View> all = getViewRegistry().findAll(View.class);
        for (View v : all) {
            if (ViewUtils.matchesId(v, viewUid)) {
                return v;
            }
        }
        return null;
    }

    @Override
    public Renderer getRenderer() {
        return renderer;
    }

    /**
     * Runs inline when already on the main thread, so the runnable may finish before this returns.
     * Once the page or its host is destroyed, the work is dropped silently.
     */
    @Override
    public void runOnUiThread(final Runnable runnable) {
        if (!isDestroyed()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
                return;
            }
            mainHandler.post(runnable);
        }
    }

    @Override
    public void postDelayed(Runnable runnable, long delay) {
        if (!isDestroyed()) {
            mainHandler.postDelayed(runnable, delay);
        }
    }

    @Override
    public ViewRegistry getViewRegistry() {
        return viewRegistry;
    }

    @Override
    public SelectorRegistry getSelectorRegistry() {
        return selectorRegistry;
    }

    @Override
    public CacheStore getCacheStore() {
        return cacheStore;
    }

    @Override
    public DomBuilder getDomBuilder() {
        return domBuilder;
    }

    @Override
    public ScriptLoader getScriptLoader() {
        return scriptLoader;
    }

    @Override
    public ViewState getViewState() {
        return viewState;
    }

    @Override
    public PageConfig getPageConfig() {
        return pageConfig;
    }

    @Override
    public JsRuntime getJsRuntime() {
        return jsBridge.getRuntime();
    }

    @Override
    public final boolean isBridgeReady() {
        return jsBridge.isReady();
    }

    @Override
    public ApiBridge getApiBridge() {
        return host.getApiBridge();
    }

    @Override
    public ModuleRegistry getModuleRegistry() {
        return host.getModuleRegistry();
    }

    @Override
    public Context getContext() {
        return host.getContext();
    }

    @Override
    public ViewGroup getContainer() {
        return host.getContainer();
    }

    @Override
    public int getOverScrollMode() {
        // Without a container, the mode falls back to over-scrolling only when the content can
        // scroll.
        if (getContainer() != null) {
            return getContainer().getOverScrollMode();
        }
        return ViewGroup.OVER_SCROLL_IF_CONTENT_SCROLLS;
    }

    @Override
    public int getEdgeEffectColor() {
        // The color is chosen in priority order: the host's configured edge color first, then the
        // theme's colorEdgeEffect on Android 5.0 and later, then a fixed opaque color on older
        // versions.
        if (host.getEdgeEffectConfig() != null) {
            Integer color = host.getEdgeEffectConfig().getColor();
            if (color != null) {
                return color;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ThemeUtils.resolveColor(getContext(), android.R.attr.colorEdgeEffect);
        }
        return 0xfff5f5f5;
    }

    @Override
    public boolean isDebug() {
        return host.isDebug();
    }

    @Override
    public PageSettings getSettings() {
        return settings;
    }

    @Override
    public void clear() {
        // Order matters here. The loader is stopped first so no new script work starts, and
        // bindings are removed while the views are still in the registry. Only then is the handler
        // emptied.
        cancelScriptLoader();
        detachBody();
        unbindAll();
        // A null token removes every pending callback and message, including delayed work from
        // postDelayed, before the renderer teardown is queued. So renderer.destroy runs later on
        // the handler's thread, not inline.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                renderer.destroy();
            }
        });
    }

    @Override
    public void destroy() {
        // mainHandler is nulled only after clear has posted through it. After this, postDelayed
        // and runOnUiThread drop their work.
        clear();
        this.destroyed = true;
        mainHandler = null;
    }

    @Override
    public boolean isDestroyed() {
        // A page also counts as destroyed once its host is, even if destroy was never called on
        // the page.
        return this.destroyed || host.isDestroyed();
    }

    @Override
    public void onVisibilityChanged(int code) {
        // Both camel-case and lower-case event names are fired so that either listener spelling is
        // called.
        if(code == View.VISIBLE) {
            jsBridge.fireEvent("onShow", null);
            jsBridge.fireEvent("onshow", null);
        } else {
            jsBridge.fireEvent("onHide", null);
            jsBridge.fireEvent("onhide", null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent result) {
        // The loop is index-based and reads size on each pass, so listeners added during dispatch
        // are also called. When a listener removes itself, the next one takes its index and is called next.
        for (int i = 0; i < listeners.size(); i++) {
            ActivityResultListener listener = listeners.get(i);
            listener.onActivityResult(requestCode, result);
            // Example: with listeners [A, B, C], if A removes itself at i = 0, get(0) is now B. So
            // i drops to -1, and the loop's increment returns it to 0 to call B. If the removed
            // listener was the last one, the loop then ends.
            if (i >= listeners.size() || listeners.get(i) != listener) {
                i--;
            }
        }
    }
}
