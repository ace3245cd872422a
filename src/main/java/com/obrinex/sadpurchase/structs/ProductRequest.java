/*
 * Immutable: the three strings are set once and never changed. The constructor checks nothing, so
 * a null or unexpected type value is stored exactly as given.
 */
package com.obrinex.sadpurchase.structs;

/**
 * A product the app asks the store for: the app's key for it, its store name (product id) and its
 * type, "subs" or "inapp".
 */
public final class ProductRequest {
    private final String key;
    private final String name;
    private final String type;

    public ProductRequest(String key, String name, String type) {
        this.key = key;
        this.name = name;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
