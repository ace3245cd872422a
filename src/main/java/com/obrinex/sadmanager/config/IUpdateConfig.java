/*
 * What an applied config exposes to the manager: the parsed ad items, the behaviour config, and
 * the loader and ready-content handler built for them.
 */
package com.obrinex.sadmanager.config;

import com.obrinex.sadmanager.ContentAvailableHandler;
import com.obrinex.sadmanager.loading.SmartAdLoader;
import com.obrinex.sadmanager.smartads.SmartAds;
import com.obrinex.sadmanager.smartadsbehavior.SmartAdsBehavior;

/**
 * A config that took effect: its ad items, behaviour, loader and ready-content handler.
 */
public interface IUpdateConfig {
    SmartAds getSmartAds();

    SmartAdsBehavior getSmartAdsBehavior();

    SmartAdLoader getLoader();

    ContentAvailableHandler getAvailableHandler();
}
