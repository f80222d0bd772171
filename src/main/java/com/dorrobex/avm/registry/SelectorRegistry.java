package com.dorrobex.avm.registry;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The page's selectors, each with the views the engine bound to it. */
public class SelectorRegistry {

    /**
     * Holds the views bound to one selector, each at most once, in the order first bound.
     */
    public static class Binding {
        private final List<View> views = new ArrayList<>();

        /**
         * Binding a view already bound changes nothing, so one unbind call releases it.
         */
        public void bind(View view) {
            if (!views.contains(view)) {
                views.add(view);
            }
        }

        /** Releases a view bound to this selector. */
        public void unbind(View view) {
            views.remove(view);
        }

        public boolean isBound(View view) {
            return views.contains(view);
        }
    }

    /**
     * Keyed by the selector string itself.
     */
    private final Map<String, Binding> bindings = new HashMap<>();

    /** The binding of that selector, made at its first use. */
    public Binding select(String selector) {
        Binding binding = bindings.get(selector);
        if (binding == null) {
            binding = new Binding();
            bindings.put(selector, binding);
        }
        return binding;
    }
}
