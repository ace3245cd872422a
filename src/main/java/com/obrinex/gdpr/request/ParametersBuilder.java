/*
 * Reads the server map in two steps. validateParameters rejects a map that lacks a required key or
 * has a non-Boolean show_on_start, then build copies every field into a new GDPRParams. build
 * expects validation to have run first; on an unchecked map, its Boolean cast or unboxing can
 * throw instead.
 */
package com.obrinex.gdpr.request;

import com.obrinex.rxbase.exceptions.EcoParametersParsingException;

import java.util.Map;

/**
 * Reads GDPRParams from the server's answer. show_on_start, privacy_url, start_text and key_link
 * must be there; the other texts may be left out.
 */
final class ParametersBuilder {
    private static final String[] REQUIRED = {"show_on_start", "privacy_url", "start_text", "key_link"};

    void validateParameters(Map<String, Object> map) {
        for (String field : REQUIRED) {
            // A key present with a null value counts as missing, because get returns null either
            // way.
            if (map.get(field) == null) {
                throw new EcoParametersParsingException(field, ParametersBuilder.class.getSimpleName(), null);
            }
        }
        // Runs after the null loop, so a non-null show_on_start of another type, e.g. the string
        // "true", is still rejected.
        if (!(map.get("show_on_start") instanceof Boolean)) {
            throw new EcoParametersParsingException("show_on_start", ParametersBuilder.class.getSimpleName(), null);
        }
    }

    GDPRParams build(Map<String, Object> map) {
        GDPRParams params = new GDPRParams();
        params.showOnStart = (Boolean) map.get("show_on_start");
        params.privacyUrl = string(map, "privacy_url");
        params.eulaUrl = string(map, "eula_url");
        params.tosUrl = string(map, "tos_url");
        params.startText = string(map, "start_text");
        params.keyLink = string(map, "key_link");
        params.title = string(map, "title");
        params.registerText = string(map, "register_text");
        params.agreeButton = string(map, "agree_button");
        params.disagreeButton = string(map, "disagree_button");
        params.okButton = string(map, "ok_button");
        params.backButton = string(map, "back_button");
        params.buttonMode = string(map, "button_mode");
        return params;
    }

    private static String string(Map<String, Object> map, String key) {
        Object value = map.get(key);
        // A missing optional key becomes an empty string, and a non-string value becomes its
        // toString, e.g. the number 5 becomes "5".
        return value == null ? "" : value.toString();
    }
}
