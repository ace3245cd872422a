/*
 * Reads the "locale" and "region" settings from a key/value map, using "en" for either one whose
 * key is absent. The constructor wraps the map in one Observable and passes it to locale() and
 * then region(). Each pipeline stores its string in a field and records any failure in the shared
 * exception field, which the constructor rethrows once both have run.
 */
package com.obrinex.crosspromofs.options;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.Map;

public class CPFSDeviceOptions extends AdOption {

    private static final transient String TAG = "eco-cpfs-options-device";

    /**
     * When the key is missing the filter leaves the stream empty and defaultIfEmpty supplies "en";
     * a non-String value fails the cast and is reported as an EcoParametersParsingException naming
     * "region".
     */
    private void region(Observable<Map<String, Object>> mapOptionsObservable){
        mapOptionsObservable.
                filter(stringObjectMap -> stringObjectMap.containsKey("region")).
                map(stringObjectMap -> (String) stringObjectMap.get("region")).
                defaultIfEmpty("en").
                map(s -> {
                    region = s;
                    return region;
                }).
                onErrorResumeNext((Throwable throwable) -> Observable.error(new EcoParametersParsingException("region", className, throwable))).
                subscribe(s -> Logger.d(TAG, String.format("region: %s", s)), throwable -> exception = (EcoRuntimeException) throwable);
    }

    private void locale(Observable<Map<String, Object>> mapOptionsObservable){
        mapOptionsObservable.
                filter(stringObjectMap -> stringObjectMap.containsKey("locale")).
                map(stringObjectMap -> (String) stringObjectMap.get("locale")).
                defaultIfEmpty("en").
                map(s -> {
                    locale = s;
                    return locale;
                }).
                onErrorResumeNext((Throwable throwable) -> Observable.error(new EcoParametersParsingException("locale", className, throwable))).
                subscribe(s -> Logger.d(TAG, String.format("locale: %s", s)), throwable -> exception = (EcoRuntimeException) throwable);
    }

    private String locale;
    private String region;

    private final String className = CPFSDeviceOptions.class.getSimpleName();

    /**
     * Both parsers write here, so when both fail the error from region(), which runs second,
     * replaces the one from locale().
     */
    private transient EcoRuntimeException exception = null;

    public CPFSDeviceOptions(Map<String, Object> strings) {
        Observable<Map<String, Object>> mapOptionsObservable = RxUtils.parseMapFromMap(strings);

        locale(mapOptionsObservable);
        region(mapOptionsObservable);

        // Only errors delivered before the two subscribe calls return are seen here, and they
        // surface wrapped in a RuntimeException.
        if (exception != null)
            throw new RuntimeException(exception);
    }

    public String getLocale() {
        return locale;
    }

    public String getRegion() {
        return region;
    }
}
