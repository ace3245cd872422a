/*
 * A pure delegator: every Facade method calls the same method on the wrapped handler and returns
 * its result unchanged, adding no state or checks. Swapping the handler changes behaviour without
 * touching any caller.
 */
package com.obrinex.gdpr;

/**
 * The face GDPRManager talks to: hands every call on to the handler built by Builder.
 */
final class GDPRFacade implements Facade {
    /**
     * Fixed at construction. A null handler would make every call throw NullPointerException.
     */
    private final Facade handler;

    private GDPRFacade(Facade handler) {
        this.handler = handler;
    }

    /**
     * Despite its name, this builds a new wrapper on every call, so two calls give two distinct
     * facades that may wrap the same handler.
     */
    static GDPRFacade getInstance(Facade handler) {
        return new GDPRFacade(handler);
    }

    @Override public void showPolicyContent() { handler.showPolicyContent(); }

    @Override public void showRegisterPolicyContent() { handler.showRegisterPolicyContent(); }

    @Override public String getRegisterText() { return handler.getRegisterText(); }

    @Override public String getBaseText() { return handler.getBaseText(); }

    @Override public String getPrivacyUrl() { return handler.getPrivacyUrl(); }

    @Override public String getEulaUrl() { return handler.getEulaUrl(); }

    @Override public String getTosUrl() { return handler.getTosUrl(); }

    @Override public boolean isPolicyReady() { return handler.isPolicyReady(); }

    @Override public boolean isRegisterPolicyAccepted() { return handler.isRegisterPolicyAccepted(); }

    @Override public boolean isBasePolicyAccepted() { return handler.isBasePolicyAccepted(); }

    @Override public boolean isBasePolicyRequired() { return handler.isBasePolicyRequired(); }

    @Override public boolean isRegisterPolicyRequired() { return handler.isRegisterPolicyRequired(); }

    @Override public void acceptBasePolicy() { handler.acceptBasePolicy(); }

    @Override public void acceptRegisterPolicy() { handler.acceptRegisterPolicy(); }
}
