/*
 * Pulls reactive channels out of a string-keyed map and exposes them through getters, so callers
 * can push values into subjects and listen to streams supplied by whoever built the map. The
 * constructor wraps the map in a stream via RxUtils and hands that same stream to fifteen parser
 * methods in turn. Each parser looks up one key, casts the value to a subject or observable type
 * and stores it in its field. A parser that fails writes into the shared exception field, which
 * the constructor checks once all fifteen have been called and then rethrows. Keys absent from the
 * map leave their fields at their initial values.
 */
package com.obrinex.crosspromonative.options;

import android.util.Pair;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativePurchaseExtras extends AdOption {

  /**
   * Simple class name passed to each EcoParametersParsingException together with the failing key,
   * so the error names both where and what failed to parse.
   */
  private final String className = NativePurchaseExtras.class.getSimpleName();
  private static final transient String TAG = "eco-cpfs-options-extras";


  /**
   * The three outgoing subjects start as fresh PublishSubjects, so their getters never return null
   * even when the map lacks their keys; a matching key replaces the default with the map's own
   * subject instance.
   */
  private PublishSubject<Pair<String, String>> purchaseProduct = PublishSubject.create();
  private PublishSubject<String> restoreProduct = PublishSubject.create();
  private PublishSubject<String> updatePurchaseStatus = PublishSubject.create();
  /**
   * Declared as Observable but initialised with PublishSubjects that nothing here emits into, so
   * until a map key replaces one, subscribers to these three streams get no items and no
   * completion.
   */
  private Observable<JSONObject> updateStatusDidComplete = PublishSubject.create();
  private Observable<JSONObject> purchaseDidComplete = PublishSubject.create();
  private Observable<JSONObject> restoreDidCompete = PublishSubject.create();
  /**
   * A BehaviorSubject replays its most recent value to each new subscriber, unlike the plain
   * subjects above; its parser requires a BehaviorSubject in the map, and a PublishSubject there
   * fails the cast.
   */
  private BehaviorSubject<JSONObject> updatePurchaseProduct = BehaviorSubject.create();



  /**
   * These eight streams have no initial value, so each stays null, and its getter returns null,
   * unless the map carries the exact key its parser reads.
   */
  Observable<List<Map<String, Object>>> inAppsDidUpdate;
  Observable<List<Map<String, Object>>> subscriptionsDidUpdate;
  Observable<Map<String, Object>> inAppPurchaseDidComplete;
  Observable<Map<String, Object>> inAppRestoreDidComplete;
  Observable<Map<String, Object>> subscriptionPurchaseDidComplete;
  Observable<Map<String, Object>> subscriptionRestoreDidComplete;
  Observable<Map<String, Object>> restoreDidFailWithError;
  Observable<Map<String, Object>> didFailToUpdateInAppsAndSubscriptionsWithError;


  /**
   * Shared failure slot written by every parser's error callback; a later failure overwrites an
   * earlier one, so only the last recorded error reaches the constructor check. transient keeps it
   * out of Java serialization.
   */
  private transient EcoRuntimeException exception = null;


  /**
   * Construction succeeds only if no parser has recorded an error; otherwise it throws an
   * unchecked RuntimeException, and fields already filled by parsers that succeeded are discarded
   * with the half-built object.
   */
  public NativePurchaseExtras(Map<String, Object> dictionary) {

      // The one stream is reused by every parser below, each subscribing to it separately, so
      // every map it emits is searched by all fifteen parsers.
      Observable<Map<String, Object>> dictionaryStream = RxUtils.parseMapFromMap(dictionary);

      // Parser order matters when several keys are malformed: the failure recorded last replaces
      // the others and is the one thrown.
      purchaseProduct(dictionaryStream);
      restoreProduct(dictionaryStream);
      updatePurchaseStatus(dictionaryStream);
      updateStatusDidComplete(dictionaryStream);
      purchaseDidComplete(dictionaryStream);
      restoreDidCompete(dictionaryStream);
      updatePurchaseProduct(dictionaryStream);
      inappsDidUpdate(dictionaryStream);
      subscriptionsDidUpdate(dictionaryStream);
      inAppPurchaseDidComplete(dictionaryStream);
      inAppRestoreDidComplete(dictionaryStream);
      subscriptionsPurchaseDidComplete(dictionaryStream);
      subscriptionRestoreDidComplete(dictionaryStream);
      restoreFailedWithError(dictionaryStream);
      didFailToUpdateInAppsAndSubscriptionsWithError(dictionaryStream);

      // Any parsing failure recorded by the parsers above aborts construction
      if (exception != null) {
          // The cause is the EcoParametersParsingException built in the failing parser, carrying
          // the key and className.
          throw new RuntimeException(exception);
      }
  }

  /**
   * Template shared by all fifteen parsers: keep maps containing the key, take its value, cast it,
   * store it, and turn any failure into an EcoParametersParsingException recorded in exception.
   * For example, a String stored under "update_purchase_status" fails the cast with
   * ClassCastException; a key present with a null value fails too, because RxJava 2 rejects a null
   * returned from map with a NullPointerException.
   */
  private void updatePurchaseStatus(Observable<Map<String, Object>> dictionaryStream) {
      // Only this exact key is looked up; a map without it leaves the default PublishSubject in
      // place and records nothing.
      final String key = "update_purchase_status";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(PublishSubject.class)
              .map((stream) -> {
                  // The cast is to the raw PublishSubject type, so the element type is not
                  // checked; a subject carrying something other than String is accepted here and
                  // would only fail where a consumer uses its items. If the stream emits several
                  // maps holding this key, the last one assigned wins.
                  updatePurchaseStatus = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * Same steps for "restore_product"; getRestoreProduct then returns the map's own subject, so
   * values callers push go straight into it.
   */
  private void restoreProduct(Observable<Map<String, Object>> dictionaryStream) {
      final String key = "restore_product";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(PublishSubject.class)
              .map((stream) -> {
                  restoreProduct = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * Same steps for "purchase_product"; the raw cast admits any PublishSubject, though the field
   * and getter declare Pair<String, String> items.
   */
  private void purchaseProduct(Observable<Map<String, Object>> dictionaryStream) {
      final String key = "purchase_product";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(PublishSubject.class)
              .map((stream) -> {
                  purchaseProduct = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * Same steps for "update_purchase_product", but the cast target is BehaviorSubject, so a
   * PublishSubject or plain Observable under this key is reported as a parsing failure instead of
   * being stored.
   */
  private void updatePurchaseProduct(Observable<Map<String, Object>> dictionaryStream) {
      final String key = "update_purchase_product";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(BehaviorSubject.class)
              .map((stream) -> {
                  updatePurchaseProduct = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  private void restoreDidCompete(Observable<Map<String, Object>> dictionaryStream) {
      // Cast to plain Observable, so any subject or observable stored under this key is accepted
      // and replaces the silent default.
      final String key = "restore_did_complete";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  restoreDidCompete = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * Same steps for "purchase_did_complete", filling the stream returned by getPurchaseDidComplete.
   */
  private void purchaseDidComplete(Observable<Map<String, Object>> dictionaryStream) {
      final String key = "purchase_did_complete";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  purchaseDidComplete = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * Same steps for "update_status_did_complete", filling the stream returned by
   * getUpdateStatusDidComplete.
   */
  private void updateStatusDidComplete(Observable<Map<String, Object>> dictionaryStream) {
      final String key = "update_status_did_complete";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  updateStatusDidComplete = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  private void didFailToUpdateInAppsAndSubscriptionsWithError(Observable<Map<String, Object>> dictionaryStream) {
      // Keys from here on are camelCase rather than the snake_case used by the seven parsers
      // above; a snake_case spelling of this key would not be found.
      final String key = "didFailToUpdateInAppsAndSubscriptionsWithError";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  didFailToUpdateInAppsAndSubscriptionsWithError = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  private void restoreFailedWithError(Observable<Map<String, Object>> dictionaryStream) {
      // The key "restoreFailedWithError" differs from the field name restoreDidFailWithError it
      // fills; a map keyed by the field's name is not picked up and the field stays null.
      final String key = "restoreFailedWithError";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  restoreDidFailWithError = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * Same steps for "subscriptionRestoreDidComplete"; the raw cast does not check that items are
   * Map<String, Object>.
   */
  private void subscriptionRestoreDidComplete(Observable<Map<String, Object>> dictionaryStream) {
      final String key = "subscriptionRestoreDidComplete";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  subscriptionRestoreDidComplete = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  private void subscriptionsPurchaseDidComplete(Observable<Map<String, Object>> dictionaryStream) {
      // The key is singular "subscriptionPurchaseDidComplete" even though this method's name says
      // "subscriptions".
      final String key = "subscriptionPurchaseDidComplete";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  subscriptionPurchaseDidComplete = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * Same steps for "inAppRestoreDidComplete", filling the stream returned by
   * getInAppRestoreDidComplete.
   */
  private void inAppRestoreDidComplete(Observable<Map<String, Object>> dictionaryStream) {
      final String key = "inAppRestoreDidComplete";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  inAppRestoreDidComplete = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * Same steps for "inAppPurchaseDidComplete", filling the stream returned by
   * getInAppPurchaseDidComplete.
   */
  private void inAppPurchaseDidComplete(Observable<Map<String, Object>> dictionaryStream) {
      final String key = "inAppPurchaseDidComplete";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  inAppPurchaseDidComplete = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * The field expects List<Map<String, Object>> items, but the raw cast accepts an Observable of
   * any item type.
   */
  private void subscriptionsDidUpdate(Observable<Map<String, Object>> dictionaryStream) {
      final String key = "subscriptionsDidUpdate";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  subscriptionsDidUpdate = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  private void inappsDidUpdate(Observable<Map<String, Object>> dictionaryStream) {
      // The key is "inAppDidUpdate", singular, while the field it fills is inAppsDidUpdate.
      final String key = "inAppDidUpdate";
      dictionaryStream
              .filter(map -> map.containsKey(key))
              .map((itemMap) -> itemMap.get(key))
              .cast(Observable.class)
              .map((stream) -> {
                  inAppsDidUpdate = stream;
                  return stream;
              })
              .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException(key, className, error)))
              .subscribe(
                      (success) -> {
                      },
                      (error) -> exception = (EcoRuntimeException) error
              );
  }

  /**
   * Returns null when the map lacked "inAppDidUpdate"; callers must check before subscribing.
   */
  public Observable<List<Map<String, Object>>> getInAppsDidUpdate() {
      return inAppsDidUpdate;
  }

  public Observable<List<Map<String, Object>>> getSubscriptionsDidUpdate() {
      return subscriptionsDidUpdate;
  }

  /**
   * This and the five getters below return null unless the map held their own keys, since their
   * fields have no default.
   */
  public Observable<Map<String, Object>> getInAppPurchaseDidComplete() {
      return inAppPurchaseDidComplete;
  }

  public Observable<Map<String, Object>> getInAppRestoreDidComplete() {
      return inAppRestoreDidComplete;
  }

  public Observable<Map<String, Object>> getSubscriptionPurchaseDidComplete() {
      return subscriptionPurchaseDidComplete;
  }

  public Observable<Map<String, Object>> getSubscriptionRestoreDidComplete() {
      return subscriptionRestoreDidComplete;
  }

  public Observable<Map<String, Object>> getRestoreDidFailWithError() {
      return restoreDidFailWithError;
  }

  public Observable<Map<String, Object>> getDidFailToUpdateInAppsAndSubscriptionsWithError() {
      return didFailToUpdateInAppsAndSubscriptionsWithError;
  }

  // Send
  public PublishSubject<Pair<String, String>> getPurchaseProduct() {
      // Never null: returns either the default subject or the one taken from "purchase_product",
      // and values pushed here reach subscribers of that same instance.
      return purchaseProduct;
  }

  public PublishSubject<String> getRestoreProduct() {
      return restoreProduct;
  }

  /**
   * Returns the subject from "update_purchase_status", or the default one, which no code here
   * subscribes to.
   */
  public PublishSubject<String> getUpdatePurchaseStatus() {
      return updatePurchaseStatus;
  }

  // Receive
  public Observable<JSONObject> getUpdateStatusDidComplete() {
      // Never null; without "update_status_did_complete" this is the default subject, which emits
      // nothing.
      return updateStatusDidComplete;
  }

  public Observable<JSONObject> getPurchaseDidComplete() {
      return purchaseDidComplete;
  }

  /**
   * Returns the stream found under "restore_did_complete", or the silent default.
   */
  public Observable<JSONObject> getRestoreDidCompete() {
      return restoreDidCompete;
  }

  /**
   * A new subscriber first gets the latest value already held, if any, then later ones; without
   * the key the default BehaviorSubject holds nothing until something calls onNext on it.
   */
  public BehaviorSubject<JSONObject> getUpdatePurchaseProduct() {
      return updatePurchaseProduct;
  }

}
