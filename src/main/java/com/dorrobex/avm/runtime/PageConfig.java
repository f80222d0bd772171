package com.dorrobex.avm.runtime;

/** Handed in by the engine and passed through by the page. */
public interface PageConfig {
}
