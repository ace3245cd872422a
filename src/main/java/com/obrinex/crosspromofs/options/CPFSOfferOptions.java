/*
 * Reads the required "offer_path" setting from a key/value map into a field. The constructor runs
 * one pipeline over the map and throws a RuntimeException if that pipeline recorded an error.
 */
package com.obrinex.crosspromofs.options;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.Map;

public class CPFSOfferOptions extends AdOption {

    private static final transient String TAG = "eco-cpfs-options-video";

    /**
     * There is no default here, so a missing key empties the stream and switchIfEmpty raises the
     * error. Because onErrorResumeNext comes first, a cast failure is wrapped once and the
     * missing-key error is not wrapped again.
     */
    private void offerPath(Observable<Map<String, Object>> mapOptionsObservable){
        mapOptionsObservable.
                filter(stringObjectMap -> stringObjectMap.containsKey("offer_path")).
                map(stringObjectMap -> (String) stringObjectMap.get("offer_path")).
                map(s -> {
                    offerPath = s;
                    return offerPath;
                }).
                onErrorResumeNext((Throwable throwable) -> Observable.error(new EcoParametersParsingException("offer_path", className, throwable))).
                switchIfEmpty(Observable.error(new EcoParametersParsingException("offer_path", className))).
                subscribe(s -> Logger.d(TAG, String.format("offer_path: %s", s)), throwable -> exception = (EcoRuntimeException) throwable);
    }

    private String offerPath;

    private final String className = CPFSOfferOptions.class.getSimpleName();

    private transient EcoRuntimeException exception = null;

    public CPFSOfferOptions(Map<String, Object> strings) {
        Observable<Map<String, Object>> mapOptionsObservable = RxUtils.parseMapFromMap(strings);

        offerPath(mapOptionsObservable);

        // A null exception means offerPath was set, since a missing key or a bad value always
        // leads to an error.
        if (exception != null)
            throw new RuntimeException(exception);

    }

    public String getOfferPath() {
        return offerPath;
    }
}
