/*
 * Exposes policy texts, URLs, acceptance state and accept actions through a facade that is built
 * asynchronously. The constructor subscribes to keysJson, builds a GDPRFacade on the io scheduler
 * from each emitted object and the activity, and stores it in a static field. Until the first
 * build finishes, every method falls back to a default: actions do nothing, strings are empty,
 * ready and accepted checks are false, and required checks are true. Listener registration goes to
 * a static callback handler and does not depend on the facade.
 */
package com.obrinex.gdpr;

import com.obrinex.rxbase.Wrapper;

import io.reactivex.schedulers.Schedulers;

/**
 * Policy Manager facade for policy management logic
 * */
public final class GDPRManager extends Wrapper {
    /**
     * Static, so the most recent facade built by any GDPRManager instance serves all of them; each
     * new emission replaces it.
     */
    private static GDPRFacade GDPRFacade;
    public static final String BASE_FIELD = "base";
    public static final String REGISTER_FIELD = "register";
    static final String PRIVACY_URL = "privacy_url";
    static final String EULA_URL = "eula_url";
    static final String TOS_URL = "tos_url";
    static final String NON_EU_POLICY_ACCEPTED = "non_eu_policy_accepted";
    static final String POLICY_ERROR = "policy_error";
    /**
     * Shared by all instances, so a listener added through one manager is held by the same handler
     * as the others.
     */
    private static GDPRCallbackHandler callbackHandler = new GDPRCallbackHandler();

    public GDPRManager() {
        keysJson
                .observeOn(Schedulers.io())
                .map(object -> new Builder().build(object, activity))
                .subscribe(facade -> GDPRFacade = facade);
    }

    public void showPolicyContent() {
        if(GDPRFacade == null) return;
        GDPRFacade.showPolicyContent();
    }

    public void showRegisterPolicyContent() {
        if(GDPRFacade == null) return;
        GDPRFacade.showRegisterPolicyContent();
    }

    public String getRegisterText() {
        return GDPRFacade == null ? "" : GDPRFacade.getRegisterText();
    }

    public String getBaseText() {
        return GDPRFacade == null ? "" : GDPRFacade.getBaseText();
    }

    public String getPrivacyUrl() {
        return GDPRFacade == null ? "" : GDPRFacade.getPrivacyUrl();
    }

    public String getEulaUrl() {
        return GDPRFacade == null ? "" : GDPRFacade.getEulaUrl();
    }

    public String getTosUrl() {
        return GDPRFacade == null ? "" : GDPRFacade.getTosUrl();
    }

    public boolean isPolicyReady() {
        return GDPRFacade != null && GDPRFacade.isPolicyReady();
    }

    public boolean isRegisterPolicyAccepted() {
        return GDPRFacade != null && GDPRFacade.isRegisterPolicyAccepted();
    }

    public boolean isBasePolicyAccepted() {
        return GDPRFacade != null && GDPRFacade.isBasePolicyAccepted();
    }

    /**
     * Defaults to true, the opposite of the accepted checks, so a missing facade never reads as
     * the policy being optional.
     */
    public boolean isBasePolicyRequired() {
        return GDPRFacade == null || GDPRFacade.isBasePolicyRequired();
    }

    public boolean isRegisterPolicyRequired() {
        return GDPRFacade == null || GDPRFacade.isRegisterPolicyRequired();
    }

    public void acceptBasePolicy() {
        if(GDPRFacade == null) return;
        GDPRFacade.acceptBasePolicy();
    }
    public void acceptRegisterPolicy() {
        if(GDPRFacade == null) return;
        GDPRFacade.acceptRegisterPolicy();
    }

    public void addPolicyListener(PolicyListener listener) {
        callbackHandler.subscribeEvent(listener);
    }
    public void removePolicyListener(PolicyListener listener) {
        callbackHandler.unsubscribeEvent(listener);
    }
}
