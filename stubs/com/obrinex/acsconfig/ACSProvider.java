// Stand-in for the SDK maker's ACS (remote config) module (not served by any registry): one config provider the app asks for.
package com.obrinex.acsconfig;

import org.json.JSONObject;

public final class ACSProvider {
    private final String keyProvider;
    private final JSONObject options;

    public ACSProvider(String keyProvider, JSONObject options) {
        this.keyProvider = keyProvider;
        this.options = options;
    }

    public String getKeyProvider() {
        return keyProvider;
    }

    public JSONObject getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return keyProvider;
    }
}
