/*
 * Reads the two policy settings from the config once; missing keys give "default" and false.
 */
package com.obrinex.gdpr.support;

import org.json.JSONObject;

/**
 * The app's policy settings from its config: "gdpr_support" ("default" shows the base screen by
 * itself, "custom" leaves showing and accepting to the app) and "auth_gdpr" (the register policy
 * is in use).
 */
public final class SupportParameters {
    private final String gdprSupport;
    private final boolean authGdpr;

    public SupportParameters(JSONObject config) {
        gdprSupport = config.optString("gdpr_support", "default");
        // org.json also accepts the strings "true" and "false" here; any other value gives false.
        authGdpr = config.optBoolean("auth_gdpr", false);
    }

    public String getGdprSupport() {
        return gdprSupport;
    }

    public boolean isAuthGdpr() {
        return authGdpr;
    }
}
