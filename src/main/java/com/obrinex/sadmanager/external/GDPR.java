/*
 * Turns all ads off by setting the manager status to None when the base policy is revoked.
 */
package com.obrinex.sadmanager.external;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.sadmanager.support.SAdManagerStatus;

/**
 * Ads follow the policy: when the user declines the base policy, no ad shows any more.
 */
public final class GDPR {
    private GDPR() {
    }

    public static void init() {
        // Each call to init adds another subscription, so call it once. Revocations of any other
        // policy value are ignored.
        Rx.subscribe("policy_revoked")
                .filter(event -> "base".equals(event.get("value")))
                .subscribe(event -> SadManager.setAdStatus(SAdManagerStatus.None));
    }
}
