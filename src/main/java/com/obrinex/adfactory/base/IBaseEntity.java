package com.obrinex.adfactory.base;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Map;

/**
 * An ad item from the smartads config: its ids and settings, and the download of the resource it
 * shows.
 */
public interface IBaseEntity {
    String getType();

    int getPriority();

    String getBannerId();

    String getName();

    String getEngine();

    Integer getUpdated();

    Observable<Map<String, Object>> getParams();

    void parseParams(Map<String, Object> params);

    /** Downloads what the item shows from the given host; emits once it is ready. */
    Observable<Object> loadResource(Context context, String host);
}
