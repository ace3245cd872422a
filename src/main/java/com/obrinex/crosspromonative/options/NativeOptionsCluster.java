/*
 * A mutable bag of typed option groups for one native content item, plus its background colour.
 * Groups start null and are filled through setters. Getters hand back the stored references
 * unchanged, so every reader shares them. Unlike the full-screen cluster, it holds no orientation
 * and declares no SDK name.
 */
package com.obrinex.crosspromonative.options;

import com.obrinex.adfactory.options.AdOptionsCluster;

/**
 * Every option group of one native content item, filled by NativeOptionsParser.
 */
public class NativeOptionsCluster implements AdOptionsCluster {
    /**
     * Each reference stays null until its setter runs, so code reading a partly filled cluster
     * must check for null.
     */
    private NativeAdOptions nativeAdOptions;
    private NativeCrossOptions nativeCrossOptions;
    /**
     * From this field on, the accessor names drop the native prefix that the first two groups
     * keep.
     */
    private NativeTimerOptions timerOptions;
    private NativeProgressOptions progressOptions;
    private NativeDeviceOptions deviceOptions;
    private NativePurchaseOptions purchaseOptions;
    private NativePurchaseExtras purchaseExtras;
    private NativePreferenceExtras preferenceExtras;
    /**
     * Stays 0 until set. As an Android colour int, 0 is fully transparent.
     */
    private int backgroundColor;

    public NativeAdOptions getNativeAdOptions() { return nativeAdOptions; }

    public void setNativeAdOptions(NativeAdOptions options) { nativeAdOptions = options; }

    public NativeCrossOptions getNativeCrossOptions() { return nativeCrossOptions; }

    public void setNativeCrossOptions(NativeCrossOptions options) { nativeCrossOptions = options; }

    public NativeTimerOptions getTimerOptions() { return timerOptions; }

    public void setTimerOptions(NativeTimerOptions options) { timerOptions = options; }

    public NativeProgressOptions getProgressOptions() { return progressOptions; }

    public void setProgressOptions(NativeProgressOptions options) { progressOptions = options; }

    public NativeDeviceOptions getDeviceOptions() { return deviceOptions; }

    public void setDeviceOptions(NativeDeviceOptions options) { deviceOptions = options; }

    public NativePurchaseOptions getPurchaseOptions() { return purchaseOptions; }

    public void setPurchaseOptions(NativePurchaseOptions options) { purchaseOptions = options; }

    public NativePurchaseExtras getPurchaseExtras() { return purchaseExtras; }

    public void setPurchaseExtras(NativePurchaseExtras extras) { purchaseExtras = extras; }

    public NativePreferenceExtras getPreferenceExtras() { return preferenceExtras; }

    public void setPreferenceExtras(NativePreferenceExtras extras) { preferenceExtras = extras; }

    public int getBackgroundColor() { return backgroundColor; }

    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
}
