// Stand-in for the Play Billing 3.x acknowledge parameters: the purchase token.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private String purchaseToken;

    public static Builder newBuilder() { return new Builder(); }

    public String getPurchaseToken() { return purchaseToken; }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) { params.purchaseToken = purchaseToken; return this; }

        /**
         * Returns the params even when no token was set; Play Billing's build throws
         * IllegalArgumentException then.
         */
        public AcknowledgePurchaseParams build() { return params; }
    }
}
