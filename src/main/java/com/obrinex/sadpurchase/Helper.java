/*
 * Abstract base for an in-app purchase helper built on RxJava subjects. Purchase requests enter a
 * launch stream that is throttled to one launch every two seconds, and subclasses carry out the
 * actual launch. Failures arrive on errorResponse and are paired with the most recently launched
 * product to build a FAILED status. Product requests are kept as a name-keyed map in a behavior
 * subject, and subscription and one-time product lists are merged for callers. Finished statuses
 * go to the observer and to analytics events tagged with the latest source page.
 */
package com.obrinex.sadpurchase;

import android.app.Activity;
import android.util.Pair;

import com.obrinex.sadpurchase.structs.Error;
import com.obrinex.sadpurchase.structs.ProductRequest;
import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.sadpurchase.structs.PurchaseStatus;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.obrinex.rxbase.Rx.publish;

public abstract class Helper implements ActivityCall {
    private static final String TAG = "eco-nativeiap-inapphelper";
    protected static final String IAPM_SHOW_TECH = "iapm_show_tech";
    protected static final String IAPM_BUY_SUCCESS_TECH = "iapm_buy_success_tech";
    protected static final String IAPM_BUY_CANCEL_TECH = "iapm_buy_cancel_tech";
    protected static final String IAPM_BUY_ERROR_TECH = "iapm_buy_error_tech";
    protected static final String IAPM_INIT_ERROR_TECH = "iapm_init_error_tech";
    protected static final String IAPM_INIT_SUCCESS_TECH = "iapm_init_success_tech";

    /**
     * Holds (source page, product) pairs. It is a hot subject, so pairs emitted while nothing
     * subscribes are lost; the constructor's pipeline is the subscriber.
     */
    protected PublishSubject<Pair<String, PurchaseProduct>> curLaunchInapp = PublishSubject.create();
    /**
     * Replays the latest name-to-request map to each new subscriber, so late subscribers still get
     * the current product set.
     */
    protected BehaviorSubject<Map<String, ProductRequest>> skuProductRequest = BehaviorSubject.create();
    /**
     * A value of true for a subscription group means its trial is no longer offered. A group
     * missing from the map counts as trial available.
     */
    protected Map<String, Boolean> historyForTrial = new HashMap<>();
    protected PublishSubject<Error> errorResponse = PublishSubject.create();
    /**
     * Holds the source page of the latest launched purchase. The analytics methods read only its
     * current value.
     */
    protected BehaviorSubject<String> source = BehaviorSubject.create();
    protected BehaviorSubject<List<PurchaseProduct>> subPurchaseProductList = BehaviorSubject.create();
    protected BehaviorSubject<List<PurchaseProduct>> inappPurchaseProductList = BehaviorSubject.create();
    protected PurchaseManagerObserver purchaseManagerObserver;
    protected Activity context;

    protected Helper(Activity context, PurchaseManagerObserver purchaseManagerObserver) {
        this.purchaseManagerObserver = purchaseManagerObserver;
        this.context = context;

        // withLatestFrom subscribes to the launch chain, so this subscription is what drives
        // launchInapp. throttleFirst keeps the first request and drops others within two seconds:
        // requests at 0s and 1.5s launch once, and a request at 2.1s launches again. Errors
        // emitted before any launch are dropped because there is no latest product yet.
        errorResponse.withLatestFrom(curLaunchInapp.throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pair -> source.onNext(pair.first))
                .map(pair -> pair.second)
                .doOnNext(purchaseProduct -> launchInapp(purchaseProduct)), (error, purchaseProduct) -> {
            // Each error is attributed to whatever product was launched last, even if a newer
            // request was throttled away.
            PurchaseStatus purchaseStatus = new PurchaseStatus(purchaseProduct);
            purchaseStatus.setState(PurchaseStatus.State.FAILED);
            purchaseStatus.setError(error);
            setTrialVersionAvailable(purchaseStatus);
            purchaseDidComplete(purchaseStatus);
            return purchaseStatus;
        }).subscribe(purchaseStatus -> {
            Logger.d(TAG, "Purchase error: " + purchaseStatus.getPurchaseProduct().getName() + "\t" + purchaseStatus.getError().getErrorMessage());
        });
    }


    /**************** start Abstract method ************** */
    abstract protected void launchInapp(PurchaseProduct sku);

    abstract protected void skuListClear();

    abstract protected boolean isUserCanceled(PurchaseStatus purchaseStatus);

    abstract protected void updatePurchaseStatus();

    abstract protected void restore();

    abstract protected Error getLaunchErrorsData(int e);
    /**************** end Abstract method **************** */


    void purchase(PurchaseProduct purchaseProduct, String source) {
        // Null or empty sources are logged as "custom" so analytics always get a page name.
        if (source == null || source.isEmpty()) {
            source = "custom";
        }
        curLaunchInapp.onNext(Pair.create(source, purchaseProduct));
    }

    /**
     * Runs synchronously on the caller's thread. Requests with the same name keep the last one.
     * takeLast(1) makes the clear-and-publish happen once, after all items are added. An empty
     * list emits nothing, so the old map is neither cleared nor replaced.
     */
    void setProductRequest(List<ProductRequest> productRequests) {
        Map<String, ProductRequest> skus = new HashMap<>();
        Observable.fromIterable(productRequests)
                .map(productRequest -> addItem(productRequest, skus))
                .takeLast(1)
                .doOnNext(o -> skuListClear())
                .doOnNext(o -> skuProductRequest.onNext(skus))
                .subscribe(o -> Logger.d(TAG, "setPurchases complete")
                        , error -> Logger.e(TAG, "что-то пошло не так " + error.getStackTrace()));
    }

    /**
     * Analytics are sent before the observer is notified. The analytics read the source value
     * current at this moment.
     */
    protected void purchaseDidComplete(PurchaseStatus purchaseStatus) {
        sendResultToAnality(purchaseStatus, source);
        purchaseManagerObserver.purchaseDidComplete(purchaseStatus);
    }

    protected void setTrialVersionAvailable(PurchaseStatus purchaseStatus) {
        String group = purchaseStatus.getPurchaseProduct().getSubscriptionGroup();
        // flag is true once the group's trial is used. The status therefore gets a trial only
        // while the group is unmarked.
        Boolean flag = historyForTrial.containsKey(group) ? historyForTrial.get(group) : false;
        purchaseStatus.setTrialPeriod(!flag);
    }

    /**
     * After this call, every later status for the group is built with no trial period.
     */
    protected void keepNoneTrialVersionAvailable(String group){
        historyForTrial.put(group, true);
    }

    /**
     * zip waits until both lists have a value. take(1) then passes that single signal, and the
     * zipped list itself is discarded. The inner stream then emits once per subscription-list
     * value, combined with the latest in-app list. Example: with sub=[A] and iap=[B], the first
     * emission is [A,B]. If iap later becomes [C], nothing is emitted until sub emits [A2], which
     * gives [A2,C].
     */
    protected Observable<List<PurchaseProduct>> getPurchaseProductsList() {
        return Observable.zip(subPurchaseProductList, inappPurchaseProductList,
                (sub, iap) -> {
                    List<PurchaseProduct> list = new ArrayList<>();
                    list.addAll(sub);
                    list.addAll(iap);
                    return list;
                })
                .take(1)
                .switchMap(o -> subPurchaseProductList
                        .withLatestFrom(inappPurchaseProductList, (sub, iap) -> {
                            List<PurchaseProduct> list = new ArrayList<>();
                            list.addAll(sub);
                            list.addAll(iap);
                            return list;
                        }));
    }

    /**
     * The return value only serves as a stream element. The useful effect is the put, where a
     * repeated name overwrites the earlier request.
     */
    private String addItem(ProductRequest productRequest, Map<String, ProductRequest> list) {
        list.put(productRequest.getName(), productRequest);
        return productRequest.getKey();
    }

    /**
     * Three independent one-shot reads of the latest source page. Their state filters let at most
     * one chain publish for a given status. If source has no value yet, each chain waits until one
     * is emitted. All three share the same map.
     */
    private void sendResultToAnality(PurchaseStatus purchaseStatus, BehaviorSubject<String> source) {
        final Map<String, Object> map = new HashMap<>();
        // Publishes the cancel event: the purchase FAILED and the subclass classifies it as a user
        // cancel.
        source.take(1)
                .filter(action -> PurchaseStatus.State.FAILED.equals(purchaseStatus.getState()))
                .filter(action -> isUserCanceled(purchaseStatus))
                .doOnNext(source_page -> map.put("source", source_page))
                .doOnNext(action -> map.put("product_id", purchaseStatus.getPurchaseProduct().getName()))
                .doOnNext(action -> publish("analytic_inner_log_event",
                        TAG,
                        "event_name", IAPM_BUY_CANCEL_TECH,
                        "map", map))
                .doOnError(Throwable::printStackTrace)
                .subscribe(action -> Logger.d(TAG, IAPM_BUY_CANCEL_TECH + "\t" + map),
                        throwable -> Logger.e(TAG, "Failed send " + IAPM_BUY_CANCEL_TECH + "\n" + throwable.getMessage()));

        // Publishes the error event for a failure that is not a user cancel, adding the error
        // message to the map.
        source.take(1)
                .filter(action -> PurchaseStatus.State.FAILED.equals(purchaseStatus.getState()))
                .filter(action -> !isUserCanceled(purchaseStatus))
                .doOnNext(source_page -> map.put("source", source_page))
                .doOnNext(action -> map.put("product_id", purchaseStatus.getPurchaseProduct().getName()))
                .doOnNext(action -> map.put("failed_with_error", purchaseStatus.getError().getErrorMessage()))
                .doOnNext(action -> publish("analytic_inner_log_event",
                        TAG,
                        "event_name", IAPM_BUY_ERROR_TECH,
                        "map", map))
                .doOnError(Throwable::printStackTrace)
                .subscribe(action -> Logger.d(TAG, IAPM_BUY_ERROR_TECH + "\t" + map),
                        throwable -> Logger.e(TAG, "Failed send " + IAPM_BUY_ERROR_TECH + "\n" + throwable.getMessage()));

        // Publishes the success event only for PURCHASED. Any other state publishes nothing from
        // these chains.
        source.take(1)
                .filter(action -> PurchaseStatus.State.PURCHASED.equals(purchaseStatus.getState()))
                .doOnNext(source_page -> map.put("source", source_page))
                .doOnNext(action -> map.put("product_id", purchaseStatus.getPurchaseProduct().getName()))
                .doOnNext(action -> publish("analytic_inner_log_event",
                        TAG,
                        "event_name", IAPM_BUY_SUCCESS_TECH,
                        "map", map))
                .doOnError(Throwable::printStackTrace)
                .subscribe(action -> Logger.d(TAG, IAPM_BUY_SUCCESS_TECH + "\t" + map),
                        throwable -> Logger.e(TAG, "Failed send " + IAPM_BUY_SUCCESS_TECH + "\n" + throwable.getMessage()));
    }

    /**
     * Publishes the shown event using the caller-supplied source subject's current value, or the
     * next value if the subject is still empty.
     */
    protected void sendPurchaseShownToAnality(PurchaseProduct purchaseProduct, BehaviorSubject<String> source) {
        final Map<String, Object> map = new HashMap<>();
        source.take(1)
                .doOnNext(source_page -> map.put("source", source_page))
                .doOnNext(action -> map.put("product_id", purchaseProduct.getName()))
                .doOnNext(action -> publish("analytic_inner_log_event",
                        TAG,
                        "event_name", IAPM_SHOW_TECH,
                        "map", map))
                .doOnError(Throwable::printStackTrace)
                .subscribe(action -> Logger.d(TAG, IAPM_SHOW_TECH + "\t" + map),
                        throwable -> Logger.e(TAG, "Failed send " + IAPM_SHOW_TECH + "\n" + throwable.getMessage()));
    }

    /**
     * A successful init publishes the event with no map. A failed init always carries a
     * failed_with_error entry, with "not specified" used when the message is null.
     */
    protected void sendIAPInitResult(Boolean isSuccess, String errorMessage) {
        if(isSuccess){
            publish("analytic_inner_log_event",
                    TAG,
                    "event_name", IAPM_INIT_SUCCESS_TECH);
        }else {
            errorMessage = errorMessage != null? errorMessage: "not specified";
            Map<String, String> map = new HashMap<>();
            map.put("failed_with_error", errorMessage);
            publish("analytic_inner_log_event",
                    TAG,
                    "event_name", IAPM_INIT_ERROR_TECH,
                    "map", map);
        }
    }
}
