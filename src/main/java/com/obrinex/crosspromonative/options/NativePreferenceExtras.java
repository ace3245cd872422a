/*
 * Collects two preference observables from an external options map, running one stream per key
 * that stores the found value into a package-visible field. Failures land in the shared exception
 * field. The constructor rethrows that field as a RuntimeException after both streams are
 * subscribed.
 */
package com.obrinex.crosspromonative.options;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;

import io.reactivex.Observable;

import java.util.Map;

public class NativePreferenceExtras extends AdOption {
    private final String className = NativePreferenceExtras.class.getSimpleName();
    private static final transient String TAG = "eco-cpfs-options-preference";

    /**
     * Both fields stay null when their key is absent, since no default is supplied, so getter
     * callers must handle null.
     */
    Observable<String> onCurrentPreferences;
    Observable<String> onPreferenceChange;
    private transient EcoRuntimeException exception = null;

    public NativePreferenceExtras(Map<String, Object> externalOptionsMap) {
        Observable<Map<String , Object>> externalOptions = RxUtils.parseMapFromMap(externalOptionsMap);
        preferenceChange(externalOptions);
        currentPreference(externalOptions);
        // If both streams fail, currentPreference runs last and its error overwrites the one from
        // preferenceChange.
        if(exception != null) {
            throw new RuntimeException(exception);
        }
    }

    private void currentPreference(Observable<Map<String , Object>> externalOptions) {
        // cast only checks that the value is an Observable, not its element type, so the field may
        // hold an observable of non-string items. A value that is not an Observable becomes an
        // EcoParametersParsingException naming the key.
        externalOptions
                .filter(o -> o.containsKey("onCurrentPreferences"))
                .map(o -> o.get("onCurrentPreferences"))
                .cast(Observable.class)
                .map(o -> {onCurrentPreferences = o;return o;})
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("onCurrentPreferences", className, e)))
                .subscribe(
                        c -> {},
                        e -> exception = (EcoRuntimeException)e
                );
    }

    private void preferenceChange(Observable<Map<String , Object>> externalOptions) {
        // Same steps as currentPreference, applied to the onPreferenceChange key.
        externalOptions
                .filter(o -> o.containsKey("onPreferenceChange"))
                .map(o -> o.get("onPreferenceChange"))
                .cast(Observable.class)
                .map(o -> {onPreferenceChange = o;return o;})
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("onPreferenceChange", className, e)))
                .subscribe(
                        c -> {},
                        e -> exception = (EcoRuntimeException)e
                );
    }

    public Observable<String> getOnPreferenceChange() {
        return onPreferenceChange;
    }

    public Observable<String> getOnCurrentPreferences() {
        return onCurrentPreferences;
    }
}
