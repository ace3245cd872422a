/*
 * Immutable holder for one parsed smartads_behaviour config: its version string together with the
 * flow, the banner spaces and the per-item and per-type content settings.
 */
package com.obrinex.sadmanager.smartadsbehavior;

import com.obrinex.sadmanager.smartadsbehavior.bannerSpace.BannerSpace;
import com.obrinex.sadmanager.smartadsbehavior.flow.Flow;
import com.obrinex.sadmanager.smartadsbehavior.settings.content.ContentSettings;
import com.obrinex.sadmanager.smartadsbehavior.settings.global.ContentGlobalSettings;

/**
 * The smartads_behaviour config of one version: flow, banner spaces and content settings.
 */
public final class SmartAdsBehavior {
    private final String version;
    private final Flow flow;
    private final BannerSpace bannerSpace;
    private final ContentSettings contentSettings;
    private final ContentGlobalSettings globalContentSettings;

    /**
     * No part is checked for null. Each getter returns exactly what was passed in.
     */
    public SmartAdsBehavior(String version, Flow flow, BannerSpace bannerSpace,
                            ContentSettings contentSettings, ContentGlobalSettings globalContentSettings) {
        this.version = version;
        this.flow = flow;
        this.bannerSpace = bannerSpace;
        // contentSettings holds per-item arguments, and globalContentSettings holds per-type ones
        // that fill only what the per-item arguments leave out.
        this.contentSettings = contentSettings;
        this.globalContentSettings = globalContentSettings;
    }

    /**
     * The version is printed by UpdateConfig.toString.
     */
    public String getVersion() { return version; }

    public Flow getFlow() { return flow; }

    public BannerSpace getBannerSpace() { return bannerSpace; }

    public ContentSettings getContentSettings() { return contentSettings; }

    public ContentGlobalSettings getGlobalContentSettings() { return globalContentSettings; }
}
