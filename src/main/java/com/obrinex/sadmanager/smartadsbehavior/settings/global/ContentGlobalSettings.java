/*
 * Looks up per-type argument maps by type in the raw global settings section.
 */
package com.obrinex.sadmanager.smartadsbehavior.settings.global;

import java.util.HashMap;
import java.util.Map;

/**
 * Arguments for every ad item of a type, by type; they fill what item settings leave out.
 */
public final class ContentGlobalSettings {
    private final Map<String, Object> section;

    public ContentGlobalSettings(Map<String, Object> section) {
        this.section = section;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getTypeSettings(String type) {
        // An unknown type, or a value that is not a map, gives a fresh empty map, so callers need
        // no null check.
        return section.get(type) instanceof Map ? (Map<String, Object>) section.get(type) : new HashMap<>();
    }
}
