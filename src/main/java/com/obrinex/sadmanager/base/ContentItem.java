/*
 * Wraps one config entry map as a content item. It takes the id and type out of the map and keeps
 * the whole map, including those two keys, as its arguments.
 */
package com.obrinex.sadmanager.base;

import java.util.HashMap;
import java.util.Map;

/**
 * A content entry read from the config: "id", "type", the other keys are its arguments.
 */
public final class ContentItem implements IContentItem {
    private final String id;
    private String type;
    private final Map<String, Object> arguments;

    public ContentItem(Map<String, Object> entry) {
        // A missing or non-string id or type becomes an empty string, which stands for any item of
        // the type. The entry is copied, so adding or removing top-level keys on the arguments
        // never reaches the config map.
        this(entry.get("id") instanceof String ? (String) entry.get("id") : "",
                entry.get("type") instanceof String ? (String) entry.get("type") : "",
                new HashMap<>(entry));
    }

    private ContentItem(String id, String type, Map<String, Object> arguments) {
        this.id = id;
        this.type = type;
        this.arguments = arguments;
    }

    @Override public String id() { return id; }

    @Override public String type() { return type; }

    @Override public void setType(String type) { this.type = type; }

    @Override public Map<String, Object> arguments() { return arguments; }

    @Override
    public IContentItem cloneWithNewId(String id) {
        // The clone gets its own top-level arguments map, so puts on it, such as the event name a
        // factory adds, leave this item untouched.
        return new ContentItem(id, type, new HashMap<>(arguments));
    }

    @Override
    public String toString() { return "ContentItem{" + id + "," + type + "}"; }
}
