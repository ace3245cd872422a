/*
 * The storage contract for policy state. The accept setters take no argument, so through this API
 * a policy can only be marked accepted, never unmarked.
 */
package com.obrinex.gdpr.preference;

/**
 * Stored policy state: whether each policy was accepted, and the last known policy URLs.
 */
public interface GDPRPreferenceApi {
    void setBasePolicyAcceptStatus();

    void setRegisterPolicyAcceptStatus();

    boolean getBasePolicyAcceptStatus();

    boolean getRegisterPolicyAcceptStatus();

    void savePrivacyUrl(String url);

    void saveEulaUrl(String url);

    void saveTosUrl(String url);

    String getPrivacyUrl();

    String getEulaUrl();

    String getTosUrl();
}
