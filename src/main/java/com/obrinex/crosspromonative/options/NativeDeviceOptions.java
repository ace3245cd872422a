/*
 * Reads locale and region from an external options map, turning the map into an observable with
 * RxUtils and running one stream per field that stores the value as a side effect. Neither stream
 * throws; both report failure into the shared exception field, which the constructor rethrows once
 * both have been subscribed.
 */
package com.obrinex.crosspromonative.options;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.Map;

public class NativeDeviceOptions extends AdOption {
    private final String className = NativeDeviceOptions.class.getSimpleName();
    private static final transient String TAG = "eco-cpfs-options-device";

    private String locale;
    private String region;
    /**
     * Error slot shared by both parsing streams. The later failure overwrites the earlier one, so
     * if both fail, the region error is rethrown.
     */
    private transient EcoRuntimeException exception = null;

    public NativeDeviceOptions(Map<String, Object> externalOptionsMap) {
        Observable<Map<String , Object>> externalOptions = RxUtils.parseMapFromMap(externalOptionsMap);
        locale(externalOptions);
        region(externalOptions);
        // This check only sees errors delivered before subscribe returned, so it relies on the
        // parsed observable emitting synchronously.
        if(exception != null) {
            throw new RuntimeException(exception);
        }
    }

    private void region (Observable<Map<String , Object>> externalOptions) {
        // If no emitted map has the key, the value defaults to "en". A non-string value fails the
        // cast, and a key mapped to null fails RxJava's map. Both cases arrive as an
        // EcoParametersParsingException naming "region".
        externalOptions
                .filter(o -> o.containsKey("region"))
                .map(r -> (String) r.get("region"))
                .defaultIfEmpty("en")
                .map(o -> {region = o;return o;})
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("region", className, e)))
                .subscribe(
                        c -> Logger.d(NativeDeviceOptions.TAG, String.format("region: %s", c)),
                        e -> exception = (EcoRuntimeException)e
                );
    }

    private void locale (Observable<Map<String , Object>> externalOptions) {
        externalOptions
                .filter(o -> o.containsKey("locale"))
                .map(r -> (String) r.get("locale"))
                .defaultIfEmpty("en")
                .map(o -> {locale = o;return o;})
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("locale", className, e)))
                .subscribe(
                        c -> Logger.d(NativeDeviceOptions.TAG, String.format("locale: %s", c)),
                        e -> exception = (EcoRuntimeException)e
                );
    }

    public String getLocale() {
        return locale;
    }

    public String getRegion() {
        return region;
    }
}
