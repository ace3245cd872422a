/*
 * Builds purchase options from a raw parameter map by pulling out its "subscriptions" and "inapps"
 * lists. The constructor turns the map into an observable through RxUtils and runs two pipelines
 * over it, subscriptions first and then in-apps. Each pipeline stores its list in a field, or an
 * empty list when the key is missing, and logs the result. A failure in either pipeline is wrapped
 * as a parsing exception and kept in a shared field, which the constructor checks afterwards.
 */
package com.obrinex.crosspromofs.options;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CPFSPurchaseOptions extends AdOption {
  private static final transient String TAG = "eco-cpfs-options-purchase";
  private final String className = CPFSPurchaseOptions.class.getSimpleName();
  List<Map<String, Object>> subscriptions, inapps;
  /**
   * Both pipelines write here on failure, so if both fail, whichever error is stored last is the
   * one thrown.
   */
  private transient EcoRuntimeException exception = null;

  public CPFSPurchaseOptions(Map<String, Object> params) {
    Observable<Map<String, Object>> observable = RxUtils.parseMapFromMap(params);
    subscriptions(observable);
    inApps(observable);
    // Rethrown unchecked, with the stored parsing error as the cause.
    if (exception != null) {
      throw new RuntimeException(exception);
    }
  }

  public void setSubscriptions(List<Map<String, Object>> subscriptions) {
    this.subscriptions = subscriptions;
  }

  public void setInapps(List<Map<String, Object>> inapps) {
    this.inapps = inapps;
  }

  public List<Map<String, Object>> getSubscriptions() {
    return subscriptions;
  }

  public List<Map<String, Object>> getInapps() {
    return inapps;
  }

  private void inApps(Observable<Map<String, Object>> observable) {
    // A missing key empties the stream, so defaultIfEmpty stores a new empty list rather than
    // leaving null. A non-List value fails the cast and becomes a parsing error. A key mapped to
    // null makes map return null, which RxJava treats as an error.
    observable.filter(stringObjectMap -> stringObjectMap.containsKey("inapps")).map(stringObjectMap -> {
      return stringObjectMap.get("inapps");
    }).cast(List.class).defaultIfEmpty(new ArrayList<>()).map(list -> {
      inapps = list;
      return inapps;
    }).onErrorResumeNext(
        (Throwable throwable) -> Observable.error(new EcoParametersParsingException("locale", className, throwable))).subscribe(
        data -> Logger.d(TAG, String.format("inapps: %s", data.toString())),
        throwable -> exception = (EcoRuntimeException) throwable);
  }

  private void subscriptions(Observable<Map<String, Object>> observable) {
    // Handles keys the same way as the in-apps pipeline.
    observable.filter(stringObjectMap -> stringObjectMap.containsKey("subscriptions"))
        .map(stringObjectMap -> stringObjectMap.get("subscriptions")).cast(List.class).defaultIfEmpty(new ArrayList<>())
        .map(list -> {
          subscriptions = list;
          return subscriptions;
        }).onErrorResumeNext(
        (Throwable throwable) -> Observable.error(new EcoParametersParsingException("locale", className, throwable))).subscribe(
        data -> Logger.d(TAG, String.format("subscriptions: %s", data.toString())),
        throwable -> exception = (EcoRuntimeException) throwable);
  }
}
