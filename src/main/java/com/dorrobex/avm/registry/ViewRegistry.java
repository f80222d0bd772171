/*
 * Keeps the views the engine registers for a page in a map keyed by id, in the order ids were
 * first registered, and looks them up by id, by view identity or by type.
 */
package com.dorrobex.avm.registry;

import android.view.View;

import com.dorrobex.avm.core.ViewNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The views the engine registered for a page, each with its id, selector and node. */
public class ViewRegistry {

    public static class Entry {
        private final String id;
        private final String selector;
        private final View view;
        private final ViewNode node;

        Entry(String id, String selector, View view, ViewNode node) {
            this.id = id;
            this.selector = selector;
            this.view = view;
            this.node = node;
        }

        public String getId() {
            return id;
        }

        public String getSelector() {
            return selector;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * LinkedHashMap keeps first-registration order for entries, findNode and findAll;
     * re-registering an id replaces its entry but keeps its place in that order.
     */
    private final Map<String, Entry> entries = new LinkedHashMap<>();

    public void register(String id, String selector, View view, ViewNode node) {
        entries.put(id, new Entry(id, selector, view, node));
    }

    public boolean isRegistered(String id) {
        return entries.containsKey(id);
    }

    /**
     * Returns a copy, so registering while iterating the result does not disturb it.
     */
    public Collection<Entry> entries() {
        return new ArrayList<>(entries.values());
    }

    /** The node of a registered view, null for any other view. */
    public ViewNode findNode(View view) {
        // Matches by identity, not equals; when one view is registered under several ids, the node
        // of the earliest registered entry is returned.
        for (Entry entry : entries.values()) {
            if (entry.view == view) {
                return entry.node;
            }
        }
        return null;
    }

    /** The registered views of that type. */
    public <T> List<T> findAll(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entry entry : entries.values()) {
            // isInstance also matches subclasses, so findAll(View.class) returns every registered
            // view; a null view never matches.
            if (type.isInstance(entry.view)) {
                found.add(type.cast(entry.view));
            }
        }
        return found;
    }
}
