package com.obrinex.adfactory;

import com.obrinex.rxbase.Rx;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ads' side of the older purchase events: the app publishes the store's in-app and
 * subscription lists and each purchase or restore result under these event names (as in AdFactory).
 */
public final class LegacyPurchaseManager {
    private static LegacyPurchaseManager instance;

    private List<Map<String, Object>> inapps = new ArrayList<>();
    private List<Map<String, Object>> subscriptions = new ArrayList<>();

    private LegacyPurchaseManager() {
        getDidUpdateInApps().subscribe(list -> inapps = list);
        getDidUpdateSubscriptions().subscribe(list -> subscriptions = list);
    }

    public static synchronized LegacyPurchaseManager getInstance() {
        if (instance == null) {
            instance = new LegacyPurchaseManager();
        }
        return instance;
    }

    public List<Map<String, Object>> getInapps() {
        return inapps;
    }

    public List<Map<String, Object>> getSubscriptions() {
        return subscriptions;
    }

    @SuppressWarnings("unchecked")
    private static Observable<List<Map<String, Object>>> list(String event) {
        return Rx.subscribe(event, List.class).map(list -> (List<Map<String, Object>>) list);
    }

    public Observable<List<Map<String, Object>>> getDidUpdateInApps() {
        return list("inAppDidUpdate");
    }

    public Observable<List<Map<String, Object>>> getDidUpdateSubscriptions() {
        return list("subscriptionsDidUpdate");
    }

    public Observable<Map<String, Object>> getInAppPurchaseDidComplete() {
        return Rx.subscribe("inAppPurchaseDidComplete");
    }

    public Observable<Map<String, Object>> getInAppRestoreDidComplete() {
        return Rx.subscribe("inAppRestoreDidComplete");
    }

    public Observable<Map<String, Object>> getSubscriptionPurchaseDidComplete() {
        return Rx.subscribe("subscriptionPurchaseDidComplete");
    }

    public Observable<Map<String, Object>> getSubscriptionRestoreDidComplete() {
        return Rx.subscribe("subscriptionRestoreDidComplete");
    }

    public Observable<Map<String, Object>> getRestoreDidFailWithError() {
        return Rx.subscribe("restoreFailedWithError");
    }

    public Observable<Map<String, Object>> getDidFailToUpdateInAppsAndSubscriptionsWithError() {
        return Rx.subscribe("didFailToUpdateInAppsAndSubscriptionsWithError");
    }
}
