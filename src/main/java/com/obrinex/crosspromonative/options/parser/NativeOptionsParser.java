/*
 * Reads a stream of option maps into typed option objects stored on a NativeOptionsCluster. parse
 * casts the cluster, then runs nine independent RxJava pipelines, and each one subscribes to the
 * same optionsObs separately. Each pipeline keeps only the maps that contain its key and casts
 * that key's value. If no map had the key, it substitutes an empty map, or a transparent colour
 * for the background. It then builds the typed object, hands it to a cluster setter and logs it.
 * Any failure is wrapped in an EcoParametersParsingException naming the key and passed to
 * setException, so one bad section does not stop the other eight.
 */
package com.obrinex.crosspromonative.options.parser;

import android.app.Activity;
import android.graphics.Color;

import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.adfactory.options.parser.AdOptionsParser;
import com.obrinex.crosspromonative.options.NativeAdOptions;
import com.obrinex.crosspromonative.options.NativeCrossOptions;
import com.obrinex.crosspromonative.options.NativeDeviceOptions;
import com.obrinex.crosspromonative.options.NativeOptionsCluster;
import com.obrinex.crosspromonative.options.NativePreferenceExtras;
import com.obrinex.crosspromonative.options.NativeProgressOptions;
import com.obrinex.crosspromonative.options.NativePurchaseExtras;
import com.obrinex.crosspromonative.options.NativePurchaseOptions;
import com.obrinex.crosspromonative.options.NativeTimerOptions;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Plugs the native cross-promo sections into the AdOptionsParser flow by overriding parse; error
 * reporting through setException comes from the parent.
 */
public class NativeOptionsParser extends AdOptionsParser {

    /**
     * Log tag shared by every success message in this parser.
     */
    private static final String TAG = "eco-native-options-parser";

    /**
     * Simple class name passed to each EcoParametersParsingException so a failure names both the
     * key and this parser.
     */
    private final String className = NativeOptionsParser.class.getSimpleName();

    /**
     * The activity is only forwarded to AdOptionsParser; this class keeps no reference of its own.
     */
    public NativeOptionsParser(Activity activity) {
        super(activity);
    }

    /**
     * The adOptionsCluster argument must really be a NativeOptionsCluster, or the cast below
     * throws a ClassCastException before any section is parsed.
     */
    @Override
    protected void parse(AdOptionsCluster adOptionsCluster, Observable<Map<String, Object>> optionsObs) {

        NativeOptionsCluster nativeOptionsCluster = (NativeOptionsCluster)adOptionsCluster;

        // The pipelines share no state except the cluster, and each writes a different setter, so
        // reordering these calls changes only the order in which they subscribe and log.
        backgroundColor(nativeOptionsCluster, optionsObs);
        crossOptions(nativeOptionsCluster, optionsObs);
        adOptions(nativeOptionsCluster, optionsObs);
        timerOptions(nativeOptionsCluster, optionsObs);
        progressOptions(nativeOptionsCluster, optionsObs);
        deviceOptions(nativeOptionsCluster, optionsObs);
        purchaseOptions(nativeOptionsCluster, optionsObs);
        purchaseExtra(nativeOptionsCluster, optionsObs);
        preferenceExtra(nativeOptionsCluster, optionsObs);
    }

    /**
     * Handles the "ad_options" section; the other map-based sections below follow this same
     * pattern with their own key, constructor and setter.
     */
    private void adOptions(NativeOptionsCluster nativeOptionsCluster, Observable<Map<String, Object>> optionsObs){

        optionsObs
                .filter(map -> map.containsKey("ad_options"))
                .map(map -> {
                    // A non-map value fails this cast with a ClassCastException. A key present
                    // with a null value also fails, because RxJava 2 rejects null from map. Either
                    // error reaches onErrorResumeNext and is reported under "ad_options".
                    return (Map<String, Object>)map.get("ad_options");
                })
                .defaultIfEmpty(new HashMap<>())
                .map(NativeAdOptions::new)
                .doOnNext(nativeAdOptions -> {
                    // Runs once per source map that contains the key, so if several maps carry
                    // "ad_options", the last one wins. defaultIfEmpty applies only when the source
                    // completes with no match; a source that never completes leaves the setter
                    // uncalled.
                    nativeOptionsCluster.setNativeAdOptions(nativeAdOptions);
                })
                .onErrorResumeNext(throwable -> {
                    // Converts any upstream error, including a failure inside the NativeAdOptions
                    // constructor, into a parsing exception tagged with this key. The stream then
                    // terminates with it instead of resuming with a value.
                    return Observable.error(new EcoParametersParsingException("ad_options", className, throwable));
                }).subscribe(nativeAdOptions -> {
                    Logger.d(TAG, String.format("set adoptions"));
                }, throwable -> {
                    // The wrapped error from the step above lands here and is recorded on the
                    // parser rather than thrown, so parse itself returns normally.
                    setException((EcoRuntimeException) throwable);
                });
    }

    /**
     * Same flow for "cross_options": an absent section still produces a NativeCrossOptions built
     * from an empty map.
     */
    private void crossOptions(NativeOptionsCluster nativeOptionsCluster, Observable<Map<String, Object>> optionsObs){

        optionsObs
                .filter(map -> map.containsKey("cross_options"))
                .map(map -> {
                    return (Map<String, Object>)map.get("cross_options");
                })
                .defaultIfEmpty(new HashMap<>())
                .map(NativeCrossOptions::new)
                .doOnNext(nativeCrossOptions -> nativeOptionsCluster.setNativeCrossOptions(nativeCrossOptions))
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new EcoParametersParsingException("cross_options", className, throwable));
                }).subscribe(integer -> {
                    Logger.d(TAG, String.format("set cross_options"));
                }, throwable -> {
                    setException((EcoRuntimeException) throwable);
                });
    }

    /**
     * Same flow for "timer_options", stored with setTimerOptions.
     */
    private void timerOptions(NativeOptionsCluster nativeOptionsCluster, Observable<Map<String, Object>> optionsObs) {
        optionsObs
                .filter(map -> map.containsKey("timer_options"))
                .map(map -> {
                    return (Map<String, Object>)map.get("timer_options");
                })
                .defaultIfEmpty(new HashMap<>())
                .map(NativeTimerOptions::new)
                .doOnNext(nativeTimerOptions -> nativeOptionsCluster.setTimerOptions(nativeTimerOptions))
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new EcoParametersParsingException("timer_options", className, throwable));
                }).subscribe(integer -> {
                    Logger.d(TAG, String.format("set timer_options"));
                }, throwable -> {
                    setException((EcoRuntimeException) throwable);
                });
    }

    /**
     * Same flow for "progress_options", stored with setProgressOptions.
     */
    private void progressOptions(NativeOptionsCluster nativeOptionsCluster, Observable<Map<String, Object>> optionsObs){
        optionsObs
                .filter(map -> map.containsKey("progress_options"))
                .map(map -> {
                    return (Map<String, Object>)map.get("progress_options");
                })
                .defaultIfEmpty(new HashMap<>())
                .map(NativeProgressOptions::new)
                .doOnNext(nativeProgressOptions -> nativeOptionsCluster.setProgressOptions(nativeProgressOptions))
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new EcoParametersParsingException("progress_options", className, throwable));
                }).subscribe(integer -> {
                    Logger.d(TAG, String.format("set progress_options"));
                }, throwable -> {
                    setException((EcoRuntimeException) throwable);
                });
    }

    /**
     * Unlike the other sections, this one converts a string to a colour int before the default is
     * applied, so the fallback is an int rather than an empty map.
     */
    private void backgroundColor(NativeOptionsCluster nativeOptionsCluster, Observable<Map<String, Object>> optionsObs){

        optionsObs
                .filter(map -> map.containsKey("background_color"))
                .map(map -> {
                    // The value must be a String; any other type fails the cast and is reported as
                    // a background_color error.
                    return (String)map.get("background_color");
                })
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(0,0,0,0))
                .doOnNext(integer -> nativeOptionsCluster.setBackgroundColor(integer))
                .onErrorResumeNext(throwable -> {
                    // Besides cast failures, this catches the IllegalArgumentException that
                    // Color.parseColor throws on a string it cannot read after rgbaToArgb.
                    return Observable.error(new EcoParametersParsingException("background_color", className, throwable));
                }).subscribe(integer -> {
                    // Logs the packed ARGB value as a signed int, so opaque white (0xFFFFFFFF)
                    // prints as -1 and the transparent default Color.argb(0,0,0,0) prints as 0.
                    Logger.d(TAG, String.format("set background_color: %d", integer));
                }, throwable -> {
                    setException((EcoRuntimeException) throwable);
                });
    }

    /**
     * Same flow for "device_options", stored with setDeviceOptions.
     */
    private void deviceOptions(NativeOptionsCluster nativeOptionsCluster, Observable<Map<String, Object>> optionsObs) {
        optionsObs
                .filter(map -> map.containsKey("device_options"))
                .map(map -> {
                    return (Map<String, Object>)map.get("device_options");
                })
                .defaultIfEmpty(new HashMap<>())
                .map(NativeDeviceOptions::new)
                .doOnNext(nativeDeviceOptions -> nativeOptionsCluster.setDeviceOptions(nativeDeviceOptions))
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new EcoParametersParsingException("device_options", className, throwable));
                }).subscribe(nativeDeviceOptions -> {
                    Logger.d(TAG, String.format("set device_options"));
                }, throwable -> {
                    setException((EcoRuntimeException) throwable);
                });
    }

    /**
     * Same flow for "purchase_options", stored with setPurchaseOptions.
     */
    private void purchaseOptions(NativeOptionsCluster nativeOptionsCluster, Observable<Map<String, Object>> optionsObs){
        optionsObs
                .filter(map -> map.containsKey("purchase_options"))
                .map(map -> {
                    return (Map<String, Object>)map.get("purchase_options");
                })
                .defaultIfEmpty(new HashMap<>())
                .map(NativePurchaseOptions::new)
                .doOnNext(nativePurchaseOptions -> nativeOptionsCluster.setPurchaseOptions(nativePurchaseOptions))
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new EcoParametersParsingException("purchase_options", className, throwable));
                }).subscribe(integer -> {
                    Logger.d(TAG, String.format("set purchase_options"));
                }, throwable -> {
                    setException((EcoRuntimeException) throwable);
                });
    }

    /**
     * The key here is "purchase_extra_options", not the method name, and the result goes to
     * setPurchaseExtras.
     */
    private void purchaseExtra(NativeOptionsCluster nativeOptionsCluster, Observable<Map<String, Object>> optionsObs){
        optionsObs
                .filter(map -> map.containsKey("purchase_extra_options"))
                .map(map -> {
                    return (Map<String, Object>)map.get("purchase_extra_options");
                })
                .defaultIfEmpty(new HashMap<>())
                .map(NativePurchaseExtras::new)
                .doOnNext(nativePurchaseExtras -> nativeOptionsCluster.setPurchaseExtras(nativePurchaseExtras))
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new EcoParametersParsingException("purchase_extra_options", className, throwable));
                }).subscribe(integer -> {
                    Logger.d(TAG, String.format("set purchase_extra_options"));
                }, throwable -> {
                    setException((EcoRuntimeException) throwable);
                });
    }

    /**
     * The key here is "preference_extra_options", and the result goes to setPreferenceExtras; as
     * with the others, a missing key still yields an object built from an empty map.
     */
    private void preferenceExtra(NativeOptionsCluster nativeOptionsCluster, Observable<Map<String, Object>> optionsObs){
        optionsObs
                .filter(map -> map.containsKey("preference_extra_options"))
                .map(map -> {
                    return (Map<String, Object>)map.get("preference_extra_options");
                })
                .defaultIfEmpty(new HashMap<>())
                .map(NativePreferenceExtras::new)
                .doOnNext(nativePreferenceExtras -> nativeOptionsCluster.setPreferenceExtras(nativePreferenceExtras))
                .onErrorResumeNext(throwable -> {
                    // The exception carries the full key "preference_extra_options", matching the
                    // filter above, so the logged failure points at the exact map entry.
                    return Observable.error(new EcoParametersParsingException("preference_extra_options", className, throwable));
                }).subscribe(integer -> {
                    Logger.d(TAG, String.format("set preference_extra_options"));
                }, throwable -> {
                    setException((EcoRuntimeException) throwable);
                });
    }
}
