/*
 * Declares everything the engine's layers may ask of one page: its registries, stores, builder,
 * loader, state and configuration, the runtime, bridge and module registry it passes through, and
 * its context and container. It also takes the host's lifecycle calls, visibility changes,
 * activity results, clearing and destruction, and lets callers post work and register
 * activity-result listeners.
 */
package com.dorrobex.avm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrobex.avm.bridge.api.ApiBridge;
import com.dorrobex.avm.core.JsRuntime;
import com.dorrobex.avm.core.PageSettings;
import com.dorrobex.avm.core.Renderer;
import com.dorrobex.avm.core.module.ModuleRegistry;
import com.dorrobex.avm.registry.CacheStore;
import com.dorrobex.avm.registry.SelectorRegistry;
import com.dorrobex.avm.registry.ViewRegistry;
import com.dorrobex.avm.runtime.ActivityResultListener;
import com.dorrobex.avm.runtime.PageConfig;
import com.dorrobex.avm.runtime.ScriptLoader;
import com.dorrobex.avm.state.ViewState;
import com.dorrobex.avm.ui.dom.DomBuilder;

/** The context of one engine page, as the engine's layers use it. */
public interface PageContext {

    /**
     * AvmEngine adds listeners through this, including one that removes itself inside its own
     * callback.
     */
    void addActivityResultListener(ActivityResultListener l);

    void removeActivityResultListener(ActivityResultListener l);

    View findViewByUid(String viewUid);

    Renderer getRenderer();

    void runOnUiThread(Runnable runnable);

    /**
     * AvmEngine's "post" line passes the delay straight from the script.
     */
    void postDelayed(Runnable runnable, long delay);

    ViewRegistry getViewRegistry();

    SelectorRegistry getSelectorRegistry();

    CacheStore getCacheStore();

    DomBuilder getDomBuilder();

    ScriptLoader getScriptLoader();

    ViewState getViewState();

    PageConfig getPageConfig();

    JsRuntime getJsRuntime();

    boolean isBridgeReady();

    ApiBridge getApiBridge();

    ModuleRegistry getModuleRegistry();

    Context getContext();

    ViewGroup getContainer();

    int getOverScrollMode();

    /**
     * AvmEngine prints this as eight hex digits, alpha included.
     */
    int getEdgeEffectColor();

    boolean isDebug();

    PageSettings getSettings();

    void clear();

    void destroy();

    boolean isDestroyed();

    /**
     * AvmEngine passes View.VISIBLE for "show" and View.GONE for "hide".
     */
    void onVisibilityChanged(int code);

    /**
     * AvmEngine always passes an empty Intent, with the request code from the script line.
     */
    void onActivityResult(int requestCode, Intent result);
}
