/*
 * A result record for one product. The product is fixed at construction, while the state, error,
 * trial flag and expiration are set afterwards by whoever builds the status. Until they are set,
 * state, error and expiration are null and trialPeriod is false.
 */
package com.obrinex.sadpurchase.structs;

import java.util.Date;

/**
 * Where a product stands for this user: purchased, not purchased or failed, with the error,
 * whether a trial is offered and, for a subscription, when it ends.
 */
public final class PurchaseStatus {
    public enum State { PURCHASED, UNPURCHASED, FAILED }

    /**
     * Final, so a status always refers to the product it was made with, although that product's
     * own fields can still change.
     */
    private final PurchaseProduct purchaseProduct;
    private State state;
    private Error error;
    private boolean trialPeriod;
    private Date expirationDate;

    public PurchaseStatus(PurchaseProduct purchaseProduct) {
        this.purchaseProduct = purchaseProduct;
    }

    public PurchaseProduct getPurchaseProduct() { return purchaseProduct; }

    public State getState() { return state; }

    public void setState(State state) { this.state = state; }

    public Error getError() { return error; }

    public void setError(Error error) { this.error = error; }

    public boolean isTrialPeriod() { return trialPeriod; }

    public void setTrialPeriod(boolean trialPeriod) { this.trialPeriod = trialPeriod; }

    public Date getExpirationDate() { return expirationDate; }

    public void setExpirationDate(Date expirationDate) { this.expirationDate = expirationDate; }
}
