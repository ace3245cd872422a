/*
 * A plain data holder that ParametersBuilder fills field by field through its package-private
 * fields; outside the package it is read-only through getters.
 */
package com.obrinex.gdpr.request;

/**
 * The policy parameters the server sends: whether the base policy shows on start, the policy
 * URLs, and the screens' texts and button labels.
 */
public final class GDPRParams {
    /**
     * A primitive, so it is false until set. The String fields are null until the builder replaces
     * them, and the builder always sets non-null text.
     */
    boolean showOnStart;
    String privacyUrl;
    String eulaUrl;
    String tosUrl;
    String startText;
    String keyLink;
    String title;
    String registerText;
    String agreeButton;
    String disagreeButton;
    String okButton;
    String backButton;
    String buttonMode;

    public boolean getShowOnStart() { return showOnStart; }

    public String getPrivacyUrl() { return privacyUrl; }

    public String getEulaUrl() { return eulaUrl; }

    public String getTosUrl() { return tosUrl; }

    public String getStartText() { return startText; }

    public String getKeyLink() { return keyLink; }

    public String getTitle() { return title; }

    public String getRegisterText() { return registerText; }

    public String getAgreeButton() { return agreeButton; }

    public String getDisagreeButton() { return disagreeButton; }

    public String getOkButton() { return okButton; }

    public String getBackButton() { return backButton; }

    public String getButtonMode() { return buttonMode; }
}
