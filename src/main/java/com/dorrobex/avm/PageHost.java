package com.dorrobex.avm;

import android.content.Context;
import android.view.ViewGroup;

import com.dorrobex.avm.bridge.api.ApiBridge;
import com.dorrobex.avm.core.module.ModuleRegistry;

/** What the engine's window gives a page. */
public interface PageHost {

    /** The host's edge-effect setting; a null colour leaves the choice to the theme. */
    interface EdgeEffectConfig {
        Integer getColor();
    }

    boolean isDestroyed();

    ApiBridge getApiBridge();

    ModuleRegistry getModuleRegistry();

    Context getContext();

    ViewGroup getContainer();

    /**
     * The colour is reached through the config, so a host can change it after the page is built.
     */
    EdgeEffectConfig getEdgeEffectConfig();

    boolean isDebug();
}
