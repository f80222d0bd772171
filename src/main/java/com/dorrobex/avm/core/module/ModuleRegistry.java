package com.dorrobex.avm.core.module;

/** Handed in by the engine and passed through by the page. */
public interface ModuleRegistry {
}
