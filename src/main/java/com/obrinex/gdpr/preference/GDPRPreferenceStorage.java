/*
 * Implements the policy storage over one SharedPreferences file, opened once through the
 * application context. Each setter writes a single key and saves it with apply. Getters read back
 * with a default of false or the empty string, so nothing saved reads as not accepted and no URL.
 */
package com.obrinex.gdpr.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the policy state in the app's private "eco_gdpr" preferences.
 */
public final class GDPRPreferenceStorage implements GDPRPreferenceApi {
    private static final String BASE_ACCEPTED = "base_policy_accepted";
    private static final String REGISTER_ACCEPTED = "register_policy_accepted";
    private static final String PRIVACY_URL = "privacy_url";
    private static final String EULA_URL = "eula_url";
    private static final String TOS_URL = "tos_url";

    private final SharedPreferences preferences;

    public GDPRPreferenceStorage(Activity activity) {
        preferences = activity.getApplicationContext().getSharedPreferences("eco_gdpr", Context.MODE_PRIVATE);
    }

    @Override
    public void setBasePolicyAcceptStatus() {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this in the same process already sees true.
        preferences.edit().putBoolean(BASE_ACCEPTED, true).apply();
    }

    @Override
    public void setRegisterPolicyAcceptStatus() {
        preferences.edit().putBoolean(REGISTER_ACCEPTED, true).apply();
    }

    @Override
    public boolean getBasePolicyAcceptStatus() {
        // Reads false until the base policy has been marked accepted; this class offers no way to
        // clear it.
        return preferences.getBoolean(BASE_ACCEPTED, false);
    }

    @Override
    public boolean getRegisterPolicyAcceptStatus() {
        return preferences.getBoolean(REGISTER_ACCEPTED, false);
    }

    @Override
    public void savePrivacyUrl(String url) {
        preferences.edit().putString(PRIVACY_URL, url).apply();
    }

    @Override
    public void saveEulaUrl(String url) {
        preferences.edit().putString(EULA_URL, url).apply();
    }

    @Override
    public void saveTosUrl(String url) {
        preferences.edit().putString(TOS_URL, url).apply();
    }

    @Override
    public String getPrivacyUrl() {
        // An empty string, not null, is what a caller gets when no URL has been saved.
        return preferences.getString(PRIVACY_URL, "");
    }

    @Override
    public String getEulaUrl() {
        return preferences.getString(EULA_URL, "");
    }

    @Override
    public String getTosUrl() {
        return preferences.getString(TOS_URL, "");
    }
}
