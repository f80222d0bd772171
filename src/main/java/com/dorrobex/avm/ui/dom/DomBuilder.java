package com.dorrobex.avm.ui.dom;

import com.dorrobex.avm.PageContext;

/** Builds the page's views; the page only creates it. */
public class DomBuilder {

    /**
     * The page context handed in at creation; it never changes.
     */
    private final PageContext context;

    public DomBuilder(PageContext context) {
        this.context = context;
    }
}
