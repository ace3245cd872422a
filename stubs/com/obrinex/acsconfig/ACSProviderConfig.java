// Stand-in for the SDK maker's ACS (remote config) module (not served by any registry): one provider's config.
package com.obrinex.acsconfig;

import org.json.JSONObject;

/** A provider's config as the ACS server sends it: {"version": ..., "content": {...}}. */
public final class ACSProviderConfig {
    private final String version;
    private final JSONObject content;

    public ACSProviderConfig(String version, JSONObject content) {
        this.version = version;
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    /** A value of the content: a JSONObject, JSONArray, string or number. */
    public Object getContentValue(String key) {
        return content.opt(key);
    }

    /** The content's "config" object (empty if it has none). */
    public Object getConfig() {
        JSONObject config = content.optJSONObject("config");
        return config != null ? config : new JSONObject();
    }
}
