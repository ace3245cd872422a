/*
 * Reads two lists, "subscriptions" and "inapps", from an options map by subscribing twice to one
 * observable built from that map. A missing key gives an empty list. Any error in either chain is
 * wrapped as a parsing exception naming the key, kept in a field, and rethrown from the
 * constructor.
 */
package com.obrinex.crosspromonative.options;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativePurchaseOptions extends AdOption {

    private final String className = NativePurchaseOptions.class.getSimpleName();
    List<Map<String, Object>> subscriptions;
    List<Map<String, Object>> inapps;
    private static final transient String TAG = "eco-cpfs-options-purchase";
    /**
     * Holds the last error from either chain; inApps runs after subscriptions, so its error
     * replaces an earlier one.
     */
    private transient EcoRuntimeException exception = null;


    public NativePurchaseOptions(Map<String, Object> options) {
        Observable<Map<String, Object>> rxOptions = RxUtils.parseMapFromMap(options);
        subscriptions(rxOptions);
        inApps(rxOptions);
        // Any stored failure aborts construction, with the parsing exception as the cause.
        if (exception != null)
            throw new RuntimeException(exception);
    }

    public List<Map<String, Object>> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<Map<String, Object>> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<Map<String, Object>> getInapps() {
        return inapps;
    }

    public void setInapps(List<Map<String, Object>> inapps) {
        this.inapps = inapps;
    }

    private void inApps(Observable<Map<String, Object>> rxOptions) {
        // The filter drops a map without the key, so defaultIfEmpty supplies the empty list; for
        // example {"subscriptions": []} leaves inapps as [].
        rxOptions.filter(data -> data.containsKey("inapps"))
                .map(data -> data.get("inapps")).cast(List.class)
                .defaultIfEmpty(new ArrayList<Map<String, Object>>())
                .map(data -> {
                    // The field is set only when the value got past the cast; on error it keeps
                    // its previous value.
                    NativePurchaseOptions.this.inapps = data;
                    return data;
                })
                .onErrorResumeNext(throwable -> {
                    // Upstream failures, such as a ClassCastException when "inapps" maps to a
                    // String, become one exception type carrying the key and class name.
                    Observable<List<Map<String, Object>>> inapps1 = Observable.error(new EcoParametersParsingException("inapps", className, throwable));
                    return inapps1;
                })
                .subscribe(inapps -> Logger.d(TAG, String.format("inapps: %s", inapps.toString()))
                        , throwable -> {
                            // The cast holds because only the resumed
                            // EcoParametersParsingException reaches this handler.
                            exception = (EcoRuntimeException) throwable;
                        });
    }

    /**
     * Works the same way as inApps for the "subscriptions" key.
     */
    private void subscriptions(Observable<Map<String, Object>> rxOptions) {
        rxOptions.filter(data -> data.containsKey("subscriptions"))
                .map(data -> data.get("subscriptions")).cast(List.class)
                .defaultIfEmpty(new ArrayList<Map<String, Object>>())
                .map(data -> {
                    NativePurchaseOptions.this.subscriptions = data;
                    return data;
                })
                .onErrorResumeNext(throwable -> {
                    Observable<List<Map<String, Object>>> subscriptions = Observable.error(new EcoParametersParsingException("subscriptions", className, throwable));
                    return subscriptions;
                })
                .subscribe(subs -> Logger.d(TAG, String.format("subscriptions: %s", subs.toString()))
                        , throwable -> {
                            exception = (EcoRuntimeException) throwable;
                        });
    }

}
