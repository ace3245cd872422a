package com.obrinex.adfactory;

import android.app.Activity;
import android.util.Pair;

import com.obrinex.rxbase.Rx;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import org.json.JSONObject;

/**
 * The ads' side of the purchase module: an ad's purchase, restore and status requests go out as
 * events ("purchase_product", "restore_product", "update_purchase_status"), and the app's answers
 * ("update_purchase_product", "purchase_did_complete", "restore_did_complete",
 * "update_status_did_complete") come back as JSON.
 */
public final class NewPurchaseManager {
    private static final String TAG = "eco-ad-factory-purchase";
    private static NewPurchaseManager instance;

    private final PublishSubject<String> restore = PublishSubject.create();
    private final PublishSubject<Pair<String, String>> purchase = PublishSubject.create();
    private final PublishSubject<String> updatePurchaseStatus = PublishSubject.create();
    private final BehaviorSubject<JSONObject> updatePurchaseProduct = BehaviorSubject.create();

    private NewPurchaseManager() {
        restore.subscribe(source -> Rx.publish("restore_product", TAG, source));
        purchase.subscribe(product -> Rx.publish("purchase_product", TAG,
                "product_id", product.first, "source", product.second));
        updatePurchaseStatus.subscribe(source -> Rx.publish("update_purchase_status", TAG, source));
        json("update_purchase_product").subscribe(updatePurchaseProduct::onNext);
    }

    public static synchronized NewPurchaseManager getInstance(BehaviorSubject<Activity> activity) {
        if (instance == null) {
            instance = new NewPurchaseManager();
        }
        return instance;
    }

    private static Observable<JSONObject> json(String event) {
        return Rx.subscribe(event, JSONObject.class);
    }

    public PublishSubject<String> getRestore() {
        return restore;
    }

    public PublishSubject<Pair<String, String>> getPurchase() {
        return purchase;
    }

    public PublishSubject<String> getUpdatePurchaseStatus() {
        return updatePurchaseStatus;
    }

    public BehaviorSubject<JSONObject> getUpdatePurchaseProduct() {
        return updatePurchaseProduct;
    }

    public Observable<JSONObject> getUpdateStatusDidComplete() {
        return json("update_status_did_complete");
    }

    public Observable<JSONObject> getRestoreDidCompete() {
        return json("restore_did_complete");
    }

    public Observable<JSONObject> getPurchaseDidComplete() {
        return json("purchase_did_complete");
    }
}
