/*
 * Looks up per-item argument maps by id in the raw content settings section.
 */
package com.obrinex.sadmanager.smartadsbehavior.settings.content;

import java.util.HashMap;
import java.util.Map;

/**
 * Arguments for particular ad items, by item id; they fill what a content entry leaves out.
 */
public final class ContentSettings {
    private final Map<String, Object> section;

    public ContentSettings(Map<String, Object> section) {
        this.section = section;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getIdSettings(String id) {
        // An unknown id, or a value that is not a map, gives a new empty map rather than null.
        return section.get(id) instanceof Map ? (Map<String, Object>) section.get(id) : new HashMap<>();
    }
}
