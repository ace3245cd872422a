/*
 * Turns a map of option extras into typed reactive channels for in-app purchases, restores and
 * status updates. The constructor runs one parser per key against the same observable built from
 * the map. Each parser stores the value in its field when the key is present and its runtime class
 * matches. If the key is absent, the field keeps its default: a fresh subject for the first seven
 * channels, or null for the rest. A value that is the wrong type or null is wrapped in a parsing
 * exception, saved in a shared field and rethrown when the constructor ends.
 */
package com.obrinex.crosspromofs.options;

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

public class CPFSPurchaseExtras extends AdOption {
    private static final transient String TAG = "eco-cpfs-options-extras";

    /**
     * Default outgoing command channels; when the extras supply a subject for the key, that same
     * instance replaces the default, so whoever built the map and whoever calls the getter share
     * one subject.
     */
    private PublishSubject<Pair<String, String>> purchaseProduct = PublishSubject.create();
    private PublishSubject<String> restoreProduct = PublishSubject.create();
    private PublishSubject<String> updatePurchaseStatus = PublishSubject.create();
    /**
     * These three are declared as Observable but default to PublishSubject instances, and nothing
     * in this class ever emits into them, so callers only get events when the extras supply a live
     * stream.
     */
    private Observable<JSONObject> updateStatusDidComplete = PublishSubject.create();
    private Observable<JSONObject> purchaseDidComplete = PublishSubject.create();
    private Observable<JSONObject> restoreDidCompete = PublishSubject.create();
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, and the parser below
     * accepts only a BehaviorSubject for this key.
     */
    private BehaviorSubject<JSONObject> updatePurchaseProduct = BehaviorSubject.create();
    /**
     * These eight fields have no default, so each stays null, and its getter returns null, when
     * the extras lack its key.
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
     * Passed as the second argument of every parsing exception built below.
     */
    private final String className = CPFSPurchaseExtras.class.getSimpleName();
    /**
     * Shared by all parsers; each failure overwrites the one before, so only the last failing
     * parser in constructor order is rethrown. Being transient, it is left out of Java
     * serialization.
     */
    private transient EcoRuntimeException exception = null;

    public CPFSPurchaseExtras(Map<String, Object> extras) {
        // Every parser below subscribes to this one observable separately, so the map is read once
        // per key.
        final Observable<Map<String, Object>> extras$ = RxUtils.parseMapFromMap(extras);
        // Call order only matters when several keys fail: the exception from the parser called
        // last wins, for example a bad "purchase_product" is hidden by a bad "inAppDidUpdate".
        purchaseProduct(extras$);
        restoreProduct(extras$);
        updatePurchaseStatus(extras$);
        updateStatusDidComplete(extras$);
        purchaseDidComplete(extras$);
        restoreDidCompete(extras$);
        updatePurchaseProduct(extras$);
        inappsDidUpdate(extras$);
        subscriptionsDidUpdate(extras$);
        inAppPurchaseDidComplete(extras$);
        inAppRestoreDidComplete(extras$);
        subscriptionsPurchaseDidComplete(extras$);
        subscriptionRestoreDidComplete(extras$);
        restoreFailedWithError(extras$);
        didFailToUpdateInAppsAndSubscriptionsWithError(extras$);
        // Parsing errors are stored by the parsers above and rethrown here
        if (null != exception) throw new RuntimeException(exception);
    }

    /**
     * Reads key "update_purchase_status". Absent key: the filter drops the map and the default
     * subject stays. Present key: the value is cast and assigned to the field as a side effect of
     * map, and the subscriber's next handler does nothing.
     */
    private void updatePurchaseStatus(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("update_purchase_status");
        }).map(params -> {
            // If the key maps to null, RxJava 2 rejects the null returned from map with a
            // NullPointerException, which reaches the error handler below like a cast failure.
            return params.get("update_purchase_status");
        }).cast(PublishSubject.class).map(updatePurchaseStatus$ -> {
            return this.updatePurchaseStatus = (PublishSubject<String>) updatePurchaseStatus$;
        }).onErrorResumeNext(error -> {
            // Any upstream failure, a ClassCastException or the NullPointerException above, is
            // wrapped so the error handler receives one exception type.
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((updatePurchaseStatus$) -> {
        }, error -> {
            // The error is cast to EcoRuntimeException before it is stored; the constructor
            // rethrows it wrapped in a RuntimeException.
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Same flow as the parser above, for key "restore_product"; the value must be a
     * PublishSubject.
     */
    private void restoreProduct(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("restore_product");
        }).map(params -> {
            return params.get("restore_product");
        }).cast(PublishSubject.class).map(restoreProduct$ -> {
            return this.restoreProduct = (PublishSubject<String>) restoreProduct$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((restoreProduct$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Same flow for key "purchase_product"; whether the subject's items really are string pairs is
     * not checked here.
     */
    private void purchaseProduct(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("purchase_product");
        }).map(params -> {
            return params.get("purchase_product");
        }).cast(PublishSubject.class).map(purchaseProduct$ -> {
            return this.purchaseProduct = (PublishSubject<Pair<String, String>>) purchaseProduct$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((purchaseProduct$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads key "update_purchase_product". The value must be a BehaviorSubject: a PublishSubject
     * fails the cast below and is recorded as a parsing error.
     */
    private void updatePurchaseProduct(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("update_purchase_product");
        }).map(params -> {
            return params.get("update_purchase_product");
        }).cast(BehaviorSubject.class).map(updatePurchaseProduct$ -> {
            return this.updatePurchaseProduct = (BehaviorSubject<JSONObject>) updatePurchaseProduct$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((updatePurchaseProduct$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads key "restore_did_complete". Casting to Observable accepts any observable, subjects
     * included, so only a value that is not an Observable, or a null value, causes an error.
     */
    private void restoreDidCompete(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("restore_did_complete");
        }).map(params -> {
            return params.get("restore_did_complete");
        }).cast(Observable.class).map(restoreDidCompete$ -> {
            return this.restoreDidCompete = (Observable<JSONObject>) restoreDidCompete$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((restoreDidCompete$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Same flow for key "purchase_did_complete"; any Observable is accepted and the JSONObject
     * element type is assumed.
     */
    private void purchaseDidComplete(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("purchase_did_complete");
        }).map(params -> {
            return params.get("purchase_did_complete");
        }).cast(Observable.class).map(purchaseDidComplete$ -> {
            return this.purchaseDidComplete = (Observable<JSONObject>) purchaseDidComplete$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((purchaseDidComplete$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Same flow for key "update_status_did_complete".
     */
    private void updateStatusDidComplete(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("update_status_did_complete");
        }).map(params -> {
            return params.get("update_status_did_complete");
        }).cast(Observable.class).map(updateStatusDidComplete$ -> {
            return this.updateStatusDidComplete = (Observable<JSONObject>) updateStatusDidComplete$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((updateStatusDidComplete$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads the camel-case key "didFailToUpdateInAppsAndSubscriptionsWithError", unlike the
     * snake-case keys the first seven parsers read.
     */
    private void didFailToUpdateInAppsAndSubscriptionsWithError(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("didFailToUpdateInAppsAndSubscriptionsWithError");
        }).map(params -> {
            return params.get("didFailToUpdateInAppsAndSubscriptionsWithError");
        }).cast(Observable.class).map(didFailToUpdateInAppsAndSubscriptionsWithError$ -> {
            return this.didFailToUpdateInAppsAndSubscriptionsWithError = (Observable<Map<String, Object>>) didFailToUpdateInAppsAndSubscriptionsWithError$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((didFailToUpdateInAppsAndSubscriptionsWithError$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads key "restoreFailedWithError" but stores the value in the field
     * restoreDidFailWithError, which its getter returns.
     */
    private void restoreFailedWithError(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("restoreFailedWithError");
        }).map(params -> {
            return params.get("restoreFailedWithError");
        }).cast(Observable.class).map(restoreDidFailWithError$ -> {
            return this.restoreDidFailWithError = (Observable<Map<String, Object>>) restoreDidFailWithError$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((restoreDidFailWithError$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads key "subscriptionRestoreDidComplete"; if the key is absent, the field stays null.
     */
    private void subscriptionRestoreDidComplete(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("subscriptionRestoreDidComplete");
        }).map(params -> {
            return params.get("subscriptionRestoreDidComplete");
        }).cast(Observable.class).map(subscriptionRestoreDidComplete$ -> {
            return this.subscriptionRestoreDidComplete = (Observable<Map<String, Object>>) subscriptionRestoreDidComplete$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((subscriptionRestoreDidComplete$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads key "subscriptionPurchaseDidComplete" into the field of that name, although the method
     * name says subscriptions.
     */
    private void subscriptionsPurchaseDidComplete(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("subscriptionPurchaseDidComplete");
        }).map(params -> {
            return params.get("subscriptionPurchaseDidComplete");
        }).cast(Observable.class).map(subscriptionPurchaseDidComplete$ -> {
            return this.subscriptionPurchaseDidComplete = (Observable<Map<String, Object>>) subscriptionPurchaseDidComplete$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((subscriptionPurchaseDidComplete$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads key "inAppRestoreDidComplete"; any Observable is accepted, and the map element type is
     * not checked.
     */
    private void inAppRestoreDidComplete(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("inAppRestoreDidComplete");
        }).map(params -> {
            return params.get("inAppRestoreDidComplete");
        }).cast(Observable.class).map(inAppRestoreDidComplete$ -> {
            return this.inAppRestoreDidComplete = (Observable<Map<String, Object>>) inAppRestoreDidComplete$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((inAppRestoreDidComplete$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads key "inAppPurchaseDidComplete"; if the key is absent, the getter returns null.
     */
    private void inAppPurchaseDidComplete(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("inAppPurchaseDidComplete");
        }).map(params -> {
            return params.get("inAppPurchaseDidComplete");
        }).cast(Observable.class).map(inAppPurchaseDidComplete$ -> {
            return this.inAppPurchaseDidComplete = (Observable<Map<String, Object>>) inAppPurchaseDidComplete$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((inAppPurchaseDidComplete$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads key "subscriptionsDidUpdate"; each element is assumed to be a list of maps.
     */
    private void subscriptionsDidUpdate(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("subscriptionsDidUpdate");
        }).map(params -> {
            return params.get("subscriptionsDidUpdate");
        }).cast(Observable.class).map(subscriptionsDidUpdate$ -> {
            return this.subscriptionsDidUpdate = (Observable<List<Map<String, Object>>>) subscriptionsDidUpdate$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((subscriptionsDidUpdate$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Reads the singular key "inAppDidUpdate" and stores it in the plural field inAppsDidUpdate.
     */
    private void inappsDidUpdate(Observable<Map<String, Object>> extras$) {
        extras$.filter(map -> {
            return map.containsKey("inAppDidUpdate");
        }).map(params -> {
            return params.get("inAppDidUpdate");
        }).cast(Observable.class).map(inAppsDidUpdate$ -> {
            return this.inAppsDidUpdate = (Observable<List<Map<String, Object>>>) inAppsDidUpdate$;
        }).onErrorResumeNext(error -> {
            return Observable.error(new EcoParametersParsingException("locale", className, error));
        }).subscribe((inAppsDidUpdate$) -> {
        }, error -> {
            this.exception = (EcoRuntimeException) error;
        });
    }

    /**
     * Returns the supplied stream, or null if the extras had no "inAppDidUpdate" key; callers must
     * check for null before subscribing.
     */
    public Observable<List<Map<String, Object>>> getInAppsDidUpdate() {
        return inAppsDidUpdate;
    }

    public Observable<List<Map<String, Object>>> getSubscriptionsDidUpdate() {
        return subscriptionsDidUpdate;
    }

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

    /**
     * Returns the stream supplied under key "restoreFailedWithError", or null.
     */
    public Observable<Map<String, Object>> getRestoreDidFailWithError() {
        return restoreDidFailWithError;
    }

    public Observable<Map<String, Object>> getDidFailToUpdateInAppsAndSubscriptionsWithError() {
        return didFailToUpdateInAppsAndSubscriptionsWithError;
    }

    /**
     * Never null: returns either the subject from the extras or the default one made at field
     * initialization. Items pushed here reach subscribers only if something outside this class
     * subscribes to the same instance.
     */
    public PublishSubject<Pair<String, String>> getPurchaseProduct() {
        return purchaseProduct;
    }

    public PublishSubject<String> getRestoreProduct() {
        return restoreProduct;
    }

    public PublishSubject<String> getUpdatePurchaseStatus() {
        return updatePurchaseStatus;
    }

    /**
     * If the key was absent, returns a default subject that nothing in this class emits into, so
     * subscribers receive no items from it.
     */
    public Observable<JSONObject> getUpdateStatusDidComplete() {
        return updateStatusDidComplete;
    }

    public Observable<JSONObject> getPurchaseDidComplete() {
        return purchaseDidComplete;
    }

    public Observable<JSONObject> getRestoreDidCompete() {
        return restoreDidCompete;
    }

    /**
     * Subscribers receive the latest emitted JSONObject at once, then later ones.
     */
    public BehaviorSubject<JSONObject> getUpdatePurchaseProduct() {
        return updatePurchaseProduct;
    }
}
