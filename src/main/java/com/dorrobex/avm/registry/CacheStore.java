package com.dorrobex.avm.registry;

/** The page's cache; the page only creates it. */
public class CacheStore {
}
