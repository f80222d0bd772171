package com.dorrobex.avm.core;

/** The page's script bridge, handed in by the engine. */
public interface JsBridge {

    /**
     * The host's bridge gives null here.
     */
    JsRuntime getRuntime();

    boolean isReady();

    void fireEvent(String name, Object data);
}
