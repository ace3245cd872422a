/*
 * Wraps a configured banner space, keeping its key and content but replacing its parameters with
 * those of the logged event.
 */
package com.obrinex.sadmanager.smartadsbehavior.bannerSpace;

import com.obrinex.sadmanager.base.IBannerSpace;
import com.obrinex.sadmanager.base.IBannerSpaceContent;

import java.util.Map;

/**
 * A banner space whose event the app has just logged, with the logged parameters.
 */
public final class BannerSpaceEvent implements IBannerSpace {
    private final IBannerSpace bannerSpace;
    private final Map<String, Object> parameters;

    /**
     * parameters is the logged event's map, never the configured one, so getParameters can differ
     * from the wrapped space's.
     */
    BannerSpaceEvent(IBannerSpace bannerSpace, Map<String, Object> parameters) {
        this.bannerSpace = bannerSpace;
        this.parameters = parameters;
    }

    @Override public String getEventKey() { return bannerSpace.getEventKey(); }

    @Override public Map<String, Object> getParameters() { return parameters; }

    @Override public IBannerSpaceContent getBannerSpaceContent() { return bannerSpace.getBannerSpaceContent(); }
}
