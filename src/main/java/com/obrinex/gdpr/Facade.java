/*
 * A package-private contract shared by GDPRFacade and the handler it wraps, which lets the facade
 * forward each call one to one.
 */
package com.obrinex.gdpr;

/**
 * What the policy module offers its callers: showing the policy screens, their texts and URLs,
 * and the accept statuses.
 */
interface Facade {
    void showPolicyContent();

    void showRegisterPolicyContent();

    /**
     * The register and base pairs here mirror the two policy types that PolicyListener reports.
     */
    String getRegisterText();

    String getBaseText();

    String getPrivacyUrl();

    String getEulaUrl();

    String getTosUrl();

    boolean isPolicyReady();

    boolean isRegisterPolicyAccepted();

    boolean isBasePolicyAccepted();

    boolean isBasePolicyRequired();

    boolean isRegisterPolicyRequired();

    void acceptBasePolicy();

    void acceptRegisterPolicy();
}
