/*
 * Pulls two optional Observable values, under the keys onPreferenceChange and
 * onCurrentPreferences, out of an options map and keeps them for the getters. The constructor
 * passes the map to RxUtils.parseMapFromMap and runs one pipeline per key over the resulting
 * stream. Each pipeline stores a found value in its field and reports any failure into the shared
 * exception field, which the constructor then rethrows.
 */
package com.obrinex.crosspromofs.options;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;

import io.reactivex.Observable;

import java.util.Map;

public class CPFSPreferenceExtras extends AdOption {
    /**
     * Passed as the class label in every parsing error built below.
     */
    private final String className = CPFSPreferenceExtras.class.getSimpleName();

    private transient static final String TAG = "eco-cpfs-options-preference";
    /**
     * Shared by both pipelines; if both fail, the later error overwrites the earlier one.
     */
    private transient EcoRuntimeException exception = null;

    Observable<String> onPreferenceChange,
                       onCurrentPreferences;


    public CPFSPreferenceExtras(Map<String, Object> optionsMap) {
        // Each of the two methods below subscribes to this same stream separately.
        Observable<Map<String, Object>> mapObservable = RxUtils.parseMapFromMap(optionsMap);
        preferenceChange(mapObservable);
        currentPreference(mapObservable);

        // parsing errors are collected by the subscribers above
        if (exception!=null)
            throw new RuntimeException(exception);
    }

    private void currentPreference(Observable<Map<String, Object>> mapObservable) {
        // A missing key is filtered out and leaves the field null; a value that is not an
        // Observable fails the cast and is wrapped with the key name.
        mapObservable.filter(map -> map.containsKey("onCurrentPreferences"))
                .map(map -> map.get("onCurrentPreferences"))
                .cast(Observable.class)
                .map(onCurrentPreferences -> {
                    // The field is set as a side effect inside the map step, so it is assigned
                    // before the empty success callback runs.
                    this.onCurrentPreferences =  onCurrentPreferences;
                    return onCurrentPreferences;
                })
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("onCurrentPreferences", className, e)))
                .subscribe(currentPreferences -> {
                }, e -> {
                    exception = (EcoRuntimeException) e;
                })
        ;
    }

    private void preferenceChange(Observable<Map<String, Object>> mapObservable) {
        // Same flow as currentPreference, for the onPreferenceChange key.
        mapObservable.filter(map -> map.containsKey("onPreferenceChange"))
                .map(map -> map.get("onPreferenceChange"))
                .cast(Observable.class)
                .map(onPreferenceChange-> {
                    this.onPreferenceChange =  onPreferenceChange;
                    return onPreferenceChange;
                })
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("onPreferenceChange", className, e)))
                .subscribe(preferenceChanges -> {
                }, e -> {
                    exception = (EcoRuntimeException) e;
                })
        ;
    }

    /**
     * Returns null when the key was absent from the options map.
     */
    public Observable<String> getOnPreferenceChange() {
        return onPreferenceChange;
    }

    public Observable<String> getOnCurrentPreferences() {
        return onCurrentPreferences;
    }

}
