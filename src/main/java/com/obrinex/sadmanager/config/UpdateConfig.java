/*
 * Immutable holder that pairs the parsed ad items and behaviour config with the loader and
 * ready-content handler made for them. It adds no logic beyond its getters and toString.
 */
package com.obrinex.sadmanager.config;

import com.obrinex.sadmanager.ContentAvailableHandler;
import com.obrinex.sadmanager.loading.SmartAdLoader;
import com.obrinex.sadmanager.smartads.SmartAds;
import com.obrinex.sadmanager.smartadsbehavior.SmartAdsBehavior;

final class UpdateConfig implements IUpdateConfig {
    private final SmartAds smartAds;
    private final SmartAdsBehavior behavior;
    private final SmartAdLoader loader;
    private final ContentAvailableHandler available;

    /**
     * No argument is checked. toString calls behavior.getVersion(), so behavior must be non-null
     * whenever the object is printed.
     */
    UpdateConfig(SmartAds smartAds, SmartAdsBehavior behavior, SmartAdLoader loader, ContentAvailableHandler available) {
        this.smartAds = smartAds;
        this.behavior = behavior;
        this.loader = loader;
        this.available = available;
    }

    @Override public SmartAds getSmartAds() { return smartAds; }

    @Override public SmartAdsBehavior getSmartAdsBehavior() { return behavior; }

    @Override public SmartAdLoader getLoader() { return loader; }

    @Override public ContentAvailableHandler getAvailableHandler() { return available; }

    /**
     * Prints the ad items' banner ids and the behaviour version, for example
     * UpdateConfig{SmartAds[a, b], 3}.
     */
    @Override public String toString() { return "UpdateConfig{" + smartAds + ", " + behavior.getVersion() + "}"; }
}
