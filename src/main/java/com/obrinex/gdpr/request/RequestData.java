/*
 * An immutable bundle read once from the config JSON at construction, plus the language passed in.
 */
package com.obrinex.gdpr.request;

import org.json.JSONObject;

/**
 * Where and how to ask for the policy parameters: the main and reserve server addresses and the
 * public key from the app config, and the device language.
 */
public final class RequestData {
    private final String mainPrivacyDomain;
    private final String reservePrivacyDomain;
    private final String publicApiKey;
    private final String language;

    public RequestData(JSONObject config, String language) {
        // optString returns an empty string when the key is absent, so a missing main domain is
        // empty, not null.
        this.mainPrivacyDomain = config.optString("main_privacy_domain");
        // A missing reserve domain falls back to the main one, so both addresses are then the
        // same.
        this.reservePrivacyDomain = config.optString("reserve_privacy_domain", mainPrivacyDomain);
        this.publicApiKey = config.optString("public_api_key");
        this.language = language;
    }

    public String getMainPrivacyDomain() {
        return mainPrivacyDomain;
    }

    public String getReservePrivacyDomain() {
        return reservePrivacyDomain;
    }

    public String getPublicApiKey() {
        return publicApiKey;
    }

    public String getLanguage() {
        return language;
    }
}
