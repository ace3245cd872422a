/*
 * Callbacks for policy events. onPolicyReady and onPolicyShown carry no type, unlike the other
 * three.
 */
package com.obrinex.gdpr;

/**
 * Receives the policy events; the accepted, error and revoked calls carry the policy type,
 * "base" or "register".
 */
public interface PolicyListener {
    void onPolicyAccepted(String type);

    void onPolicyError(String type);

    void onPolicyRevoked(String type);

    void onPolicyReady();

    void onPolicyShown();
}
