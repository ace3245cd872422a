/*
 * Reads the offer's identity fields from its option map once, at construction. Values are cast
 * directly, so a present value that is not a String fails with ClassCastException.
 */
package com.obrinex.crosspromofs.options;

import com.obrinex.adfactory.options.AdOption;

import java.util.Map;

/**
 * Which offer this is: its banner id, its type and ad kind, and the smartads_behaviour version it
 * is shown under.
 */
public class CPFSAdOptions extends AdOption {
    private final String bannerId;
    private final String type;
    private final String adKind;
    private final String behaviorVersion;

    public CPFSAdOptions(Map<String, Object> options) {
        bannerId = (String) options.get("banner_id");
        type = (String) options.get("type");
        // Only a missing ad_kind falls back to interstitial. The key is checked rather than the
        // value, so ad_kind present with a null value stays null.
        adKind = options.containsKey("ad_kind") ? (String) options.get("ad_kind") : "interstitial";
        behaviorVersion = (String) options.get("smartads_behaviour");
    }

    public String getBannerId() { return bannerId; }

    public String getType() { return type; }

    public String getAdKind() { return adKind; }

    public String getBehaviorVersion() { return behaviorVersion; }
}
