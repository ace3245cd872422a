// Stand-in for the SDK maker's ACS (remote config) module (not served by any registry): the configs of several providers.
package com.obrinex.acsconfig;

import java.util.HashMap;
import java.util.Map;

public final class AcsConfig {
    private final Map<String, ACSProviderConfig> configs;

    AcsConfig(Map<String, ACSProviderConfig> configs) {
        this.configs = new HashMap<>(configs);
    }

    /** The provider's config, or null if this config has none for it. */
    public ACSProviderConfig getConfigForProvidersKeys(String key) {
        return configs.get(key);
    }

    Map<String, ACSProviderConfig> all() {
        return configs;
    }
}
