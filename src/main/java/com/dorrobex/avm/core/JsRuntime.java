package com.dorrobex.avm.core;

/** Handed in by the engine and passed through by the page. */
public interface JsRuntime {
}
