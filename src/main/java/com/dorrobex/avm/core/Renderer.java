package com.dorrobex.avm.core;

/** The page's renderer, handed in by the engine. */
public interface Renderer {

    /**
     * This is separate from the page's own destroy; the host's renderer only reports the call.
     */
    void destroy();
}
