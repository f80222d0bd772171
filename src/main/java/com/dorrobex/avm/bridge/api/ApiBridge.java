package com.dorrobex.avm.bridge.api;

/** Handed in by the engine and passed through by the page. */
public interface ApiBridge {
}
