/*
 * A mutable holder that bundles the typed option groups of one full-screen offer with its
 * orientation and background colour. Nothing is filled at construction: every group stays null
 * until its setter runs, and the colour stays 0. Getters return the stored references unchanged,
 * so every reader shares the same option objects.
 */
package com.obrinex.crosspromofs.options;

import com.obrinex.adfactory.options.AdOptionsCluster;

/**
 * Every option group of one full-screen cross-promo offer, filled by CPFSOptionsParser.
 */
public class CPFSOptionsCluster implements AdOptionsCluster {
    /**
     * Each group reference is null until its setter is called, so code reading a partly filled
     * cluster must expect nulls.
     */
    private CPFSAdOptions cpfsAdOptions;
    private CPFSCrossOptions cpfsCrossOptions;
    private CPFSTimerOptions cpfsTimerOptions;
    private CPFSProgressOptions cpfsProgressOptions;
    private CPFSOfferOptions cpfsOfferOptions;
    private CPFSPurchaseOptions cpfsPurchaseOptions;
    private CPFSDeviceOptions cpfsDeviceOptions;
    private CPFSPurchaseExtras cpfsPurchaseExtras;
    private CPFSPreferenceExtras cpfsPreferenceExtras;
    /**
     * Kept as the raw string it was set with; no value is checked or normalised here.
     */
    private String orientation;
    /**
     * Stays 0 until setBackgroundColor runs. Read as an Android colour int, 0 is fully
     * transparent.
     */
    private int backgroundColor;

    /**
     * A fixed SDK name, the same for every instance whatever options are set.
     */
    public String getSdkName() { return "cross_promo"; }

    public CPFSAdOptions getCpfsAdOptions() { return cpfsAdOptions; }

    public void setCpfsAdOptions(CPFSAdOptions options) { cpfsAdOptions = options; }

    public CPFSCrossOptions getCpfsCrossOptions() { return cpfsCrossOptions; }

    public void setCpfsCrossOptions(CPFSCrossOptions options) { cpfsCrossOptions = options; }

    public CPFSTimerOptions getCpfsTimerOptions() { return cpfsTimerOptions; }

    public void setCpfsTimerOptions(CPFSTimerOptions options) { cpfsTimerOptions = options; }

    public CPFSProgressOptions getCpfsProgressOptions() { return cpfsProgressOptions; }

    public void setCpfsProgressOptions(CPFSProgressOptions options) { cpfsProgressOptions = options; }

    public CPFSOfferOptions getCpfsOfferOptions() { return cpfsOfferOptions; }

    public void setCpfsOfferOptions(CPFSOfferOptions options) { cpfsOfferOptions = options; }

    public CPFSPurchaseOptions getCpfsPurchaseOptions() { return cpfsPurchaseOptions; }

    public void setCpfsPurchaseOptions(CPFSPurchaseOptions options) { cpfsPurchaseOptions = options; }

    public CPFSDeviceOptions getCpfsDeviceOptions() { return cpfsDeviceOptions; }

    public void setCpfsDeviceOptions(CPFSDeviceOptions options) { cpfsDeviceOptions = options; }

    public CPFSPurchaseExtras getCpfsPurchaseExtras() { return cpfsPurchaseExtras; }

    public void setCpfsPurchaseExtras(CPFSPurchaseExtras extras) { cpfsPurchaseExtras = extras; }

    public CPFSPreferenceExtras getCpfsPreferenceExtras() { return cpfsPreferenceExtras; }

    public void setCpfsPreferenceExtras(CPFSPreferenceExtras extras) { cpfsPreferenceExtras = extras; }

    public String getOrientation() { return orientation; }

    public void setOrientation(String orientation) { this.orientation = orientation; }

    public int getBackgroundColor() { return backgroundColor; }

    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
}
