/*
 * Turns a stream of raw parameter maps into typed option objects on a cross-promo options cluster.
 * parse hands the same Observable to eleven helpers, and each helper subscribes to it separately.
 * Each helper picks one key out of every emitted map, builds a value from that key's value or from
 * a default, stores it through a setter on the cluster, and logs. A failure in a helper's chain is
 * wrapped in an EcoParametersParsingException naming the key and this class, then handed to
 * setException through the subscriber instead of being thrown from subscribe. Because each helper
 * subscribes on its own, a cold paramsStream is replayed once per helper.
 */
package com.obrinex.crosspromofs.options.parser;

import android.app.Activity;
import android.graphics.Color;

import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.adfactory.options.parser.AdOptionsParser;
import com.obrinex.crosspromofs.options.CPFSAdOptions;
import com.obrinex.crosspromofs.options.CPFSCrossOptions;
import com.obrinex.crosspromofs.options.CPFSDeviceOptions;
import com.obrinex.crosspromofs.options.CPFSOfferOptions;
import com.obrinex.crosspromofs.options.CPFSOptionsCluster;
import com.obrinex.crosspromofs.options.CPFSPreferenceExtras;
import com.obrinex.crosspromofs.options.CPFSProgressOptions;
import com.obrinex.crosspromofs.options.CPFSPurchaseExtras;
import com.obrinex.crosspromofs.options.CPFSPurchaseOptions;
import com.obrinex.crosspromofs.options.CPFSTimerOptions;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides parse from AdOptionsParser and relies on the inherited getActivity and setException.
 */
public class CPFSOptionsParser extends AdOptionsParser {
    /**
     * Log tag for the success message each helper writes.
     */
    private static final String TAG = "eco-cpv-rpparser";

    /**
     * Simple class name, here "CPFSOptionsParser", passed into every EcoParametersParsingException
     * so a failure points back to this parser.
     */
    private final String className = CPFSOptionsParser.class.getSimpleName();


    /**
     * The activity goes to the base class; crossOptions is the only helper that reads it back,
     * through getActivity.
     */
    public CPFSOptionsParser(Activity activity) {
        super(activity);
    }

    @Override
    protected void parse(AdOptionsCluster adOptionsCluster, Observable<Map<String, Object>> paramsStream) {
        // A cluster that is not a CPFSOptionsCluster makes parse throw ClassCastException before
        // any helper subscribes.
        CPFSOptionsCluster cfsAdOptionsCluster = (CPFSOptionsCluster)adOptionsCluster;
        // Helpers subscribe in this order, so with a synchronous stream the setters run from
        // background color through preference extras. Each helper calls a different setter, so no
        // helper overwrites another's result.
        backgroundColor(cfsAdOptionsCluster, paramsStream);
        orientation(cfsAdOptionsCluster, paramsStream);
        crossOptions(cfsAdOptionsCluster, paramsStream);
        timerOptions(cfsAdOptionsCluster, paramsStream);
        progressOptions(cfsAdOptionsCluster, paramsStream);
        offerOptions(cfsAdOptionsCluster, paramsStream);
        adOptions(cfsAdOptionsCluster, paramsStream);
        deviceOptions(cfsAdOptionsCluster, paramsStream);
        purchaseOptions(cfsAdOptionsCluster, paramsStream);
        purchaseExtra(cfsAdOptionsCluster, paramsStream);
        preferenceExtra(cfsAdOptionsCluster, paramsStream);
    }


    /**
     * Maps without the key are dropped. The nested value must be a Map: any other type fails the
     * cast, and a null value makes RxJava 2's map signal NullPointerException. defaultIfEmpty
     * fires only when no map in the whole stream carried the key and the stream completed;
     * CPFSPreferenceExtras is then built from an empty HashMap, so the setter still runs when the
     * option is absent.
     */
    private void preferenceExtra(final CPFSOptionsCluster cfsAdOptionsCluster,
                                 Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("preference_extra_options"))
                .map(options -> (Map<String, Object>) options.get("preference_extra_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPFSPreferenceExtras::new)
                .doOnNext(cfsAdOptionsCluster::setCpfsPreferenceExtras)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "preference_extra_options", className, throwable)))
                .subscribe(purchaseExtras ->
                        Logger.d(TAG, String.format("set preference_extra_options")),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

    /**
     * Same pattern for purchase_extra_options. If several emitted maps carry the key, a new
     * CPFSPurchaseExtras is built and set for each, so the last one stays on the cluster.
     */
    private void purchaseExtra(final CPFSOptionsCluster cfsAdOptionsCluster,
                               Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("purchase_extra_options"))
                .map(options -> (Map<String, Object>) options.get("purchase_extra_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPFSPurchaseExtras::new)
                .doOnNext(cfsAdOptionsCluster::setCpfsPurchaseExtras)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "purchase_extra_options", className, throwable)))
                .subscribe(purchaseExtras ->
                        Logger.d(TAG, String.format("set purchase_extra_options")),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

    /**
     * An exception thrown by the CPFSPurchaseOptions constructor or by the setter also reaches
     * onErrorResumeNext, since both sit above it in the chain.
     */
    private void purchaseOptions(final CPFSOptionsCluster cfsAdOptionsCluster,
                                 Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("purchase_options"))
                .map(params -> (Map<String, Object>) params.get("purchase_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPFSPurchaseOptions::new)
                .doOnNext(cfsAdOptionsCluster::setCpfsPurchaseOptions)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "purchase_options", className, throwable)))
                .subscribe(deviceOptions ->
                        Logger.d(TAG, String.format("set purchase_options")),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

    /**
     * Example: a stream that emits one map holding only "ad_options" and then completes lets
     * nothing through the filter. defaultIfEmpty then emits an empty HashMap, and
     * CPFSDeviceOptions is built from it.
     */
    private void deviceOptions(final CPFSOptionsCluster cfsAdOptionsCluster,
                               Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("device_options"))
                .map(options -> (Map<String, Object>) options.get("device_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPFSDeviceOptions::new)
                .doOnNext(cfsAdOptionsCluster::setCpfsDeviceOptions)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "device_options", className, throwable)))
                .subscribe(deviceOptions ->
                        Logger.d(TAG, String.format("set device_options")),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

    /**
     * onErrorResumeNext swaps the original error for one wrapper that carries it as the cause. The
     * stream then terminates, so maps emitted after a failure are not processed by this helper.
     */
    private void adOptions(final CPFSOptionsCluster cfsAdOptionsCluster,
                           Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("ad_options"))
                .map(options -> (Map<String, Object>) options.get("ad_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPFSAdOptions::new)
                .doOnNext(cfsAdOptionsCluster::setCpfsAdOptions)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "ad_options", className, throwable)))
                .subscribe(adOptions ->
                        Logger.d(TAG, String.format("set adoptions")),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

    /**
     * Same pattern for offer_options. doOnNext runs ahead of the subscriber's onNext, so the
     * cluster already holds the CPFSOfferOptions when the log line is written.
     */
    private void offerOptions(final CPFSOptionsCluster cfsAdOptionsCluster,
                              Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("offer_options"))
                .map(options -> (Map<String, Object>) options.get("offer_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPFSOfferOptions::new)
                .doOnNext(cfsAdOptionsCluster::setCpfsOfferOptions)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "offer_options", className, throwable)))
                .subscribe(offerOptions ->
                        Logger.d(TAG, String.format("set offer_options")),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

    /**
     * Same pattern for timer_options. A stream that completes without emitting any map also
     * triggers the default, so the cluster gets a CPFSTimerOptions unless the chain fails.
     */
    private void timerOptions(final CPFSOptionsCluster cfsAdOptionsCluster,
                              Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("timer_options"))
                .map(options -> (Map<String, Object>) options.get("timer_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPFSTimerOptions::new)
                .doOnNext(cfsAdOptionsCluster::setCpfsTimerOptions)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "timer_options", className, throwable)))
                .subscribe(timerOptions ->
                        Logger.d(TAG, String.format("set timer_options")),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

    /**
     * Same pattern for progress_options, with CPFSProgressOptions built from the nested map or
     * from an empty one.
     */
    private void progressOptions(final CPFSOptionsCluster cfsAdOptionsCluster,
                                 Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("progress_options"))
                .map(options -> (Map<String, Object>) options.get("progress_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPFSProgressOptions::new)
                .doOnNext(cfsAdOptionsCluster::setCpfsProgressOptions)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "progress_options", className, throwable)))
                .subscribe(progressOptions ->
                        Logger.d(TAG, String.format("set progress_options")),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

    /**
     * Unlike the other map-based helpers, the constructor also receives the activity. getActivity
     * is read each time a value arrives, not once at subscription.
     */
    private void crossOptions(final CPFSOptionsCluster cfsAdOptionsCluster,
                              Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("cross_options"))
                .map(options -> (Map<String, Object>) options.get("cross_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(options -> new CPFSCrossOptions(
                        options,
                        getActivity()))
                .doOnNext(cfsAdOptionsCluster::setCpfsCrossOptions)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "cross_options", className, throwable)))
                .subscribe(crossOptions ->
                        Logger.d(TAG, String.format("set cross_options")),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

    /**
     * The raw value is cast to String: a non-String value fails the cast, and a null value makes
     * map signal NullPointerException. Both errors are wrapped with the message "orientation parse
     * error" rather than the key name. When the key never appears, the cluster gets the literal
     * "undefined".
     */
    private void orientation(final CPFSOptionsCluster cfsAdOptionsCluster,
                             Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("orientation"))
                .map(options -> (String)options.get("orientation"))
                .defaultIfEmpty("undefined")
                .doOnNext(cfsAdOptionsCluster::setOrientation)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "orientation parse error", className, throwable)))
                .subscribe(colorBG ->
                        Logger.d(TAG, String.format("set orientation: %s", colorBG)),
                        throwable -> setException((EcoRuntimeException) throwable));
    }


    /**
     * The string passes through rgbaToArgb and then Android's Color.parseColor, which throws
     * IllegalArgumentException on a format it does not recognise. defaultIfEmpty sits after both
     * conversions, so the fallback argb(0,0,0,0), which equals 0 (fully transparent), is never
     * parsed. For example, a converted string "#FF000000" gives -16777216, which the log prints as
     * a decimal int.
     */
    private void backgroundColor(final CPFSOptionsCluster cfsAdOptionsCluster,
                                 Observable<Map<String, Object>> paramsStream) {
        paramsStream
                .filter(options -> options.containsKey("background_color"))
                .map(options -> (String)options.get("background_color"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(android.graphics.Color.argb(0, 0, 0, 0))
                .doOnNext(cfsAdOptionsCluster::setBackgroundColor)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new EcoParametersParsingException(
                                "background_color", className, throwable)))
                .subscribe(colorBG ->
                        Logger.d(TAG, String.format("set background_color: %d", colorBG)),
                        throwable -> setException((EcoRuntimeException) throwable));
    }

}
