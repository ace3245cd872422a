/*
 * Connects to Google Play Billing and turns its callbacks into RxJava streams that report product,
 * purchase, restore and update results to a PurchaseManagerObserver. The constructor subscribes to
 * the billingResult subject first and only then opens the connection. Once setup reports OK,
 * product details are queried for subscription and in-app types, cached, and followed by a
 * purchase status refresh. Purchases from onPurchasesUpdated or from a query are matched to known
 * products by name, turned into PurchaseStatus objects and acknowledged when purchased.
 * Subscription periods given as durations become milliseconds, and these set expiry dates and a
 * timer that refreshes the statuses again.
 */
package com.obrinex.sadpurchase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.exceptions.UnexpectedEcoException;
import com.obrinex.sadpurchase.structs.Error;
import com.obrinex.sadpurchase.structs.ProductRequest;
import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.sadpurchase.structs.PurchaseStatus;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered as both the purchase-update listener and the connection-state listener of the one
 * BillingClient it builds.
 */
final class GoogleHelper extends Helper implements PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = "eco-nativeiap-inapphelper";

    /**
     * Holds the latest setup result, success or failure; because a BehaviorSubject replays it,
     * restore and updatePurchaseStatus can take(1) and still get a value after setup has finished.
     */
    private BehaviorSubject<BillingResult> billingResult = BehaviorSubject.create();
    /**
     * skuHandler gets each raw batch from querySkuDetailsAsync, and sku republishes the whole
     * accumulated skuList after each batch.
     */
    private BehaviorSubject<List<SkuDetails>> skuHandler = BehaviorSubject.create();
    private BehaviorSubject<List<SkuDetails>> sku = BehaviorSubject.create();
    private BillingClient mBillingClient;
    /**
     * Grows by every batch passed through skuHandler until skuListClear empties it.
     */
    private List<SkuDetails> skuList = new ArrayList<>();
    private Observable<Long> timerUpdateStatus;
    /**
     * Keeps the pending expiry timer so setUpdateTime can cancel it before it schedules a new one.
     */
    private Disposable timerDisposable;

    GoogleHelper(Activity activity, PurchaseManagerObserver observer) {
        super(activity, observer);
        // Each batch is appended to skuList and then the full list is pushed to sku, so
        // launchInapp's sku.take(1) sees every detail loaded so far, not just the last batch.
        skuHandler.doOnNext(skuDetails -> skuList.addAll(skuDetails))
                .map(strings -> skuList)
                .doOnNext(skuDetails -> sku.onNext(skuDetails))
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(skuDetails -> Logger.d(TAG, "skuhandler complete "),
                        throwable -> Logger.e(TAG, "Что-то пошло не так " + throwable.getStackTrace()));
        // Failed setup results are sent as an analytics event whose map holds the readable message
        // under "failed_with_error".
        billingResult
                .filter(billingResult -> billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                .flatMap(billingResult -> Observable.just(new HashMap()).doOnNext(map -> map.put("failed_with_error", getResponseMessage(billingResult.getResponseCode()))))
                .doOnNext(map -> Rx.publish("analytic_inner_log_event", TAG, "event_name", "iapm_buy_error_tech", "map", map))
                .subscribe();
        // zip pairs types with product subjects by position: SUBS with subPurchaseProductList and
        // INAPP with inappPurchaseProductList. Each queries stream emits one string for every
        // skuProductRequest value, so buffer(2) usually waits until both types have issued their
        // query before updatePurchaseStatus runs.
        billingResult
                .filter(billingResult -> billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                .doOnNext(billingResult -> sendIAPInitResult(true, null))
                .doOnNext(billingResult -> requestHistory(BillingClient.SkuType.SUBS))
                .flatMap(billingResult -> Observable.zip(
                        Observable.just(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP),
                        Observable.just(subPurchaseProductList, inappPurchaseProductList),
                        Pair::create)
                        .flatMap(skuTypeBehaviorPair -> queries(skuTypeBehaviorPair.first, skuTypeBehaviorPair.second))
                        .buffer(2))
                .doOnNext(productSkuType -> updatePurchaseStatus())
                .subscribe(purchaseBehavior ->
                                Logger.d(TAG, purchaseBehavior.toString()),
                        throwable -> Logger.e(TAG, "Error: " + throwable.getMessage()));
        // Every new product list from the base class is passed straight to the observer.
        getPurchaseProductsList()
                .subscribe(purchaseProducts -> observer.updatePurchaseProduct(purchaseProducts));
        // The connection starts last, so the subscriptions above already exist; until this line
        // runs, mBillingClient is null, which restore and updatePurchaseStatus check for.
        instantiateAndConnectToPlayBillingService(activity);
    }

    private void instantiateAndConnectToPlayBillingService(Context context) {
        // Passing this as listener routes every purchase result of launchBillingFlow to
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        connectToPlayBillingService();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Every setup result is pushed unfiltered; the constructor's two subscriptions split it
        // into the failure and success paths by response code.
        this.billingResult.onNext(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect is reported as a failed init and a reconnect is tried at once.
        sendIAPInitResult(false, "onBillingServiceDisconnected");
        connectToPlayBillingService();
    }

    private void connectToPlayBillingService() {
        // Skips startConnection while the client is ready, so a second connection is not started.
        if (!mBillingClient.isReady()) {
            mBillingClient.startConnection(this);
        }
    }

    @Override
    public void onResumed(Activity activity) {
        // Not use
    }

    @Override
    public void onStoped(Activity activity) {
        // Not use
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Logger.d(TAG, "UPDATE PURCHASE: " + billingResult.getDebugMessage() + " " + billingResult.getResponseCode());
        // Each purchase is handled on its own stream; a purchase whose SKU matches no known
        // product name yields no status and no callback.
        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase).subscribe(purchaseStatus -> purchaseDidComplete(purchaseStatus),
                        throwable -> Logger.e(TAG, "Something went wrong.\n" + throwable.getStackTrace()));
            }
        } else {
            // Every other case goes to errorResponse, including user cancel; an OK result with a
            // null purchase list also lands here, and since OK is not listed in getResponseMessage
            // it gets "Purchase failed with code: 0".
            String msg = getResponseMessage(billingResult.getResponseCode());
            errorResponse.onNext(new Error(billingResult.getResponseCode(), msg));
        }
    }

    /**
     * For each skuProductRequest map, collects the names whose type equals the given type into the
     * set and builds one SkuDetailsParams from it. The set is cleared at each new map so names
     * from an older request do not carry over. defaultIfEmpty plus takeLast(1) gives exactly one
     * item per map, so a query is issued and a string emitted even when no product has this type.
     */
    private Observable<String> queries(@BillingClient.SkuType String type, BehaviorSubject<List<PurchaseProduct>> skuTypeListBehavior) {
        Set<String> list = new HashSet<>();
        return skuProductRequest
                .doOnNext(productSkuTypeMap -> list.clear())
                .flatMap(productSkuTypeMap -> Observable.fromIterable(productSkuTypeMap.entrySet())
                        .map(Map.Entry::getValue)
                        .filter(purchaseProductSkuTypePair -> purchaseProductSkuTypePair.getType().equals(type))
                        .doOnNext(purchaseProductSkuTypePair -> list.add(purchaseProductSkuTypePair.getName()))
                        .defaultIfEmpty(new ProductRequest("", "", ""))
                        .takeLast(1))
                        .flatMap(s -> Observable.just(SkuDetailsParams.newBuilder())
                                .doOnNext(builder -> builder.setSkusList(new ArrayList<>(list)).setType(type)))
                .doOnNext(builder -> querySkuDetails(builder, skuTypeListBehavior))
                .map(builder -> "Query skuDetails with type = " + type);
    }

    /**
     * On an OK, non-null result the raw details go to skuHandler for the launch cache and the
     * converted products go to the subject for this type; any other result is only logged, so that
     * subject keeps its previous value.
     */
    private void querySkuDetails(SkuDetailsParams.Builder skuDetailsParamsBuilder, BehaviorSubject<List<PurchaseProduct>> behaviorSubject) {
        mBillingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(),
                (billingResult, skuDetailsList) -> {
                    Log.d("myLog", "Billing result: " + billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                        List<PurchaseProduct> purchaseProductList = new ArrayList<>();
                        skuHandler.onNext(skuDetailsList);
                        for (SkuDetails skuDetails : skuDetailsList) {
                            purchaseProductList.add(createPurchaseProduct(skuDetails));
                        }
                        behaviorSubject.onNext(purchaseProductList);
                    }
                });
    }

    @Override
    protected void launchInapp(PurchaseProduct purchaseProduct) {
        // Splits the launch response code: OK sends the shown event to analytics, and any other
        // code reports a FAILED PurchaseStatus with the readable error to the observer.
        BehaviorSubject<Integer> launchResultStatus = BehaviorSubject.create();
        launchResultStatus
                .filter(code -> code == BillingClient.BillingResponseCode.OK)
                .doOnNext(code -> sendPurchaseShownToAnality(purchaseProduct, source))
                .subscribe();

        launchResultStatus
                .filter(code -> code != BillingClient.BillingResponseCode.OK)
                .flatMap(code -> Observable.just(new PurchaseStatus(purchaseProduct))
                        .doOnNext(purchaseStatus -> purchaseStatus.setState(PurchaseStatus.State.FAILED))
                        .doOnNext(purchaseStatus -> purchaseStatus.setError(getLaunchErrorsData(code)))
                        .doOnNext(purchaseStatus -> purchaseManagerObserver.purchaseDidComplete(purchaseStatus))
                ).subscribe(skuDetails -> Logger.d(TAG, "error send"),
                        throwable -> Logger.e(TAG, "Error: " + throwable.getMessage())
                );
        // Waits for the first cached detail list, finds the entry whose SKU equals the product
        // name and launches the billing flow for it on the io scheduler. With no match, the error
        // is logged and the stream ends empty, so no flow starts and no failure status is sent.
        Observable.just(purchaseProduct)
                .switchMap(product -> sku.take(1)
                        .flatMap(skuDetailsList -> Observable.fromIterable(skuDetailsList)
                                .filter(skuDetails -> skuDetails.getSku().equals(product.getName()))
                                .switchIfEmpty(new ObservableSource<SkuDetails>() {
                                    @Override
                                    public void subscribe(Observer<? super SkuDetails> observer) {
                                        observer.onError(new UnexpectedEcoException("Not found developer subscription name : " + purchaseProduct.getName()));
                                    }
                                })
                                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage()))
                                .onErrorResumeNext(Observable.empty())
                                .take(1L)
                        )
                        .map(skuDetails -> BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
                        .observeOn(Schedulers.io())
                        .map(billingFlowParams -> mBillingClient.launchBillingFlow(context, billingFlowParams))
                        .map(billingResult -> billingResult.getResponseCode())
                        .doOnNext(result -> launchResultStatus.onNext(result))
                        .map(result -> product)
                )
                .take(1L)
                .subscribe(skuDetails ->
                                Logger.d(TAG, "Launch inapp: " + skuDetails.getName()),
                        throwable -> Logger.e(TAG, "Error: " + throwable.getMessage())
                );
    }

    @Override
    protected void skuListClear() {
        // After this, the next batch through skuHandler starts a new list instead of extending the
        // old one.
        skuList.clear();
    }

    @Override
    protected void restore() {
        if (mBillingClient == null) {
            Logger.d(TAG, "mBillingClient is not initializate else");
            return;
        }

        // take(1) has no response-code filter, so the latest setup result starts the purchase
        // query even when that result was a failure.
        billingResult
                .take(1)
                .switchMap(billingResult -> getCurrentPurchaseStatuses())
                .doOnNext(purchaseStatuses -> purchaseManagerObserver.restoreDidComplete(purchaseStatuses))
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(purchaseStatuses -> Logger.d(TAG, "REstore complete, "),
                        throwable -> Logger.e(TAG, "Restore error + " + throwable.getStackTrace()));
    }

    @Override
    protected void updatePurchaseStatus() {
        if (mBillingClient == null) {
            Logger.d(TAG, "mBillingClient is not initializate else");
            return;
        }

        // Same steps as restore, but the statuses go to updateStatusDidComplete; it runs after
        // product details load and again whenever the expiry timer fires.
        billingResult
                .take(1)
                .switchMap(billingResult -> getCurrentPurchaseStatuses())
                .doOnNext(purchaseStatuses -> purchaseManagerObserver.updateStatusDidComplete(purchaseStatuses))
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(purchaseStatuses -> Logger.d(TAG, "Update complete"),
                        throwable -> Logger.e(TAG, "Restore error + " + throwable.getStackTrace()));
    }

    @Override
    protected boolean isUserCanceled(PurchaseStatus purchaseStatus) {
        // Compares only the numeric error id with 1; the message is not checked.
        return purchaseStatus.getError().getErrorId() == 1;
    }

    private Observable<List<PurchaseStatus>> getCurrentPurchaseStatuses() {
        // Both types are queried; the subscription list also reschedules the expiry timer, and the
        // in-app list is appended to the subscription list, which is then returned.
        return Observable.zip(
                queryPurchases(BillingClient.SkuType.SUBS).doOnNext(purchases -> setUpdateTime(purchases)),
                queryPurchases(BillingClient.SkuType.INAPP),
                (subsList, inpList) -> {
                    subsList.addAll(inpList);
                    return subsList;
                }
        ).flatMap(purchaseList -> handleQueryPurchases(purchaseList));
    }

    private Observable<PurchaseStatus> handlePurchase(Purchase purchase) {
        // Matches one purchase against the first available product list by SKU equal to product
        // name and makes one status for each match.
        return getPurchaseProductsList().take(1)
                .flatMap(purchaseProducts -> Observable.fromIterable(purchaseProducts))
                .filter(purchaseProduct -> purchaseProduct.getName().equals(purchase.getSku()))
                .flatMapSingle(purchaseProduct -> createPurchaseStatus(purchaseProduct, purchase));
    }

    private Observable<PurchaseStatus> handlePurchases(List<Purchase> purchases) {
        // Every known product yields at least one status: paired with each purchase that has its
        // SKU, or with null when none does, which gives UNPURCHASED.
        return getPurchaseProductsList().take(1)
                .flatMap(purchaseProducts -> Observable.fromIterable(purchaseProducts))
                .flatMap(purchaseProduct -> getPuchaseProductAndPurchasePair(purchaseProduct, purchases))
                .flatMapSingle(psPair -> createPurchaseStatus(psPair.first, psPair.second));
    }

    private Observable<Pair<PurchaseProduct, Purchase>> getPuchaseProductAndPurchasePair(PurchaseProduct product, List<Purchase> purchases) {
        // A null list pairs every product with null, so handlePurchases(null) reports all products
        // as unpurchased.
        if (purchases == null) {
            return Observable.just(Pair.create(product, null));
        }
        return Observable.fromIterable(purchases)
                .filter(purchase -> purchase.getSku().equals(product.getName()))
                .map(purchase -> Pair.create(product, purchase))
                .defaultIfEmpty(Pair.create(product, null));
    }

    private Single<PurchaseStatus> createPurchaseStatus(PurchaseProduct purchaseProduct, Purchase purchase) {
        // Trial availability is set before the state, and the state step may then call
        // keepNoneTrialVersionAvailable for a purchased product's group.
        return Single.just(new PurchaseStatus(purchaseProduct))
                .doOnSuccess(purchaseStatus -> setTrialVersionAvailable(purchaseStatus))
                .doOnSuccess(purchaseStatus -> setStatePurchaseProduct(purchaseStatus, purchase));
    }

    private void acknowledgePurchase(Purchase purchase) {
        // Only purchases in the PURCHASED state that are not yet acknowledged are sent; the
        // response is only logged and is not retried here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            AcknowledgePurchaseResponseListener ackPurchaseResult = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Logger.d(TAG, "onAcknowledgePurchaseResponse " + purchase.getSku()
                            + ", response " + billingResult.getResponseCode());
                }
            };

            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchaseResult);
        }
    }

    private void requestHistory(@BillingClient.SkuType String skuType) {
        // In-app history is never requested; for subscriptions the response is only logged when it
        // fails, and the records are not used.
        if (BillingClient.SkuType.INAPP.equals(skuType)) {
            return;
        }
        mBillingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult,
                                                  List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || purchaseHistoryRecordList == null) {
                    Logger.d(TAG, "Error: " + billingResult.getDebugMessage() + " "
                            + billingResult.getResponseCode() + " " + skuType);
                }
            }
        });
    }

    private Observable<List<Purchase>> queryPurchases(@BillingClient.SkuType String type) {
        // Observable.just takes a ready value, so the synchronous queryPurchases call runs when
        // this method is called on the caller's thread; subscribeOn affects only the mapping and
        // logging that follow.
        return Observable.just(mBillingClient.queryPurchases(type))
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(this::getPurchaseList)
                .doOnNext(purchases -> Logger.d(TAG, purchases.size() + " " + type));
    }

    private Observable<List<PurchaseStatus>> handleQueryPurchases(List<Purchase> purchases) {
        // Errors are logged and replaced with an empty list, so observers always get a list,
        // possibly empty.
        return handlePurchases(purchases)
                .switchIfEmpty(handlePurchases(null))
                .toList()
                .toObservable()
                .defaultIfEmpty(new ArrayList<>())
                .doOnError(throwable -> throwable.printStackTrace())
                .onErrorReturn(throwable -> new ArrayList<>());
    }

    /**
     * A null purchase list becomes an empty one so callers can count and iterate without checks.
     */
    private List<Purchase> getPurchaseList(Purchase.PurchasesResult purchaseResult) {
        List<Purchase> purchaseList = purchaseResult.getPurchasesList();
        if (purchaseList == null) {
            purchaseList = new ArrayList<>();
        }
        return purchaseList;
    }

    private String getResponseMessage(int code) {
        // Every lookup is logged at error level, including those made for analytics and launch
        // failures.
        Logger.e(TAG, "Response Code : " + code);

        String errorMessage;
        switch (code) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                errorMessage = "Payment is Cancelled.";
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                errorMessage = "Billing is unavailable. This may be a problem with your device, or the Play Store may be down.";
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                errorMessage = "This feature is not available on your device.";
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                errorMessage = "You already own this item.";
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                errorMessage = "That item is unavailable.";
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                errorMessage = "Google is indicating that we have some issue connecting to payment.";
                break;
            case BillingClient.BillingResponseCode.ERROR:
                errorMessage = "An unknown or unexpected error has occured. Please try again later.";
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                errorMessage = "The service is disconnected (check your internet connection.)";
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                errorMessage = "The service is unreachable. This may be your internet connection, or the Play Store may be down.";
                break;
            default:
                // Codes not listed above, OK among them, fall here and give a message with the raw
                // number.
                errorMessage = "Purchase failed with code: " + code;
                break;
        }
        return errorMessage;
    }

    /**
     * Builds a product from store details; the SKU must be a key in skuProductRequest's current
     * map, since its key is read from there.
     */
    private PurchaseProduct createPurchaseProduct(SkuDetails sku) {
        PurchaseProduct purchaseProduct = new PurchaseProduct();
        purchaseProduct.setId(sku.getSku());
        purchaseProduct.setState(PurchaseProduct.State.AVAILABLE);
        purchaseProduct.setKey(skuProductRequest.getValue().get(sku.getSku()).getKey());
        purchaseProduct.setName(sku.getSku());
        purchaseProduct.setTitle(sku.getTitle());
        purchaseProduct.setDescription(sku.getDescription());
        purchaseProduct.setType(sku.getType());
        // The original price is stored as price and the current price as discount.
        purchaseProduct.setPrice(sku.getOriginalPrice());
        purchaseProduct.setDiscount(sku.getPrice());
        // The subscription group is the SKU itself, so each subscription forms its own group.
        purchaseProduct.setSubscriptionGroup(sku.getSku());
        purchaseProduct.setSubscriptionPeriod(sku.getSubscriptionPeriod());
        purchaseProduct.setTrialSubscriptionPeriod(sku.getFreeTrialPeriod());
        return purchaseProduct;
    }

    @Override
    protected Error getLaunchErrorsData(int responseCode) {
        String message = getResponseMessage(responseCode);
        return new Error(responseCode, message);
    }

    private void setStatePurchaseProduct(PurchaseStatus status, Purchase purchase) {
        // A null purchase or one in any other state, such as pending, leaves the product
        // UNPURCHASED; only subscriptions get an expiration date.
        if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            status.setState(PurchaseStatus.State.PURCHASED);
            if (BillingClient.SkuType.SUBS.equals(status.getPurchaseProduct().getType())) {
                status.setExpirationDate(new Date(getExpirationTime(purchase, status.getPurchaseProduct())));
            }
            keepNoneTrialVersionAvailable(status.getPurchaseProduct().getSubscriptionGroup());
            acknowledgePurchase(purchase);
        } else {
            status.setState(PurchaseStatus.State.UNPURCHASED);
        }
    }

    private void setUpdateTime(List<Purchase> purchases) {
        // Cancelling first keeps at most one expiry timer pending.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // Each purchase gives a delay of expiry minus now in UTC milliseconds; switchMap keeps
        // only the timer for the last delay emitted. When it fires, updatePurchaseStatus queries
        // purchases again, which calls this method and schedules the next timer.
        timerDisposable = getPurchaseProductsList()
                .take(1)
                .flatMap(purchaseProducts -> Observable.fromIterable(purchases)
                        .flatMap(purchase -> getExpirationDate(purchaseProducts, purchase))
                        .map(aLong -> (aLong - Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis())))
                .switchMap(aLong -> Observable.timer(aLong, TimeUnit.MILLISECONDS))
                .doOnNext(aLong -> Logger.d(TAG, "time is update purchase status"))
                .subscribe(aLong -> updatePurchaseStatus(),
                        throwable -> Logger.e(TAG, "time updated status error"));
    }

    /**
     * Among products whose name equals the purchase SKU, sorted() and take(1) keep the earliest
     * computed expiry.
     */
    private Observable<Long> getExpirationDate(List<PurchaseProduct> purchaseProductList, Purchase purchase) {
        return Observable.fromIterable(purchaseProductList)
                .filter(purchaseProduct -> purchaseProduct.getName().equals(purchase.getSku()))
                .map(purchaseProduct -> getExpirationTime(purchase, purchaseProduct))
                .switchIfEmpty(observer -> {
                    Observable.empty();
                })
                .sorted()
                .take(1);
    }

    // Moves forward by whole subscription periods until the end of the current period lies in the future.
    private long getExpirationTime(Purchase purchase, PurchaseProduct purchaseProduct) {
        // Example: with a "P1M" product, subPeriod is 2592000000 ms (30 days); if now is 70 days
        // after purchaseTime, timeExp moves from day 30 to day 60 to day 90 and day 90 is
        // returned.
        long purchaseTime = purchase.getPurchaseTime();
        long subPeriod = getSubscriptionPeriod(purchaseProduct.getSubscriptionPeriod());
        long timeExp = purchaseTime + subPeriod;

        while (timeExp < Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis()) {
            timeExp += subPeriod;
        }
        return timeExp;

    }

    // Converts an ISO 8601 duration such as "P1M" or "P1DT12H" to milliseconds.
    private Long getSubscriptionPeriod(String periodType) {
        // Drops anything before "P"; for "P1DT12H" the split below gives datePart "P1D" and
        // timePart "T12H".
        int start = periodType.indexOf("P");
        periodType = periodType.substring(start);
        int timeStart = periodType.indexOf("T");
        String datePart;
        datePart = timeStart != -1 ? periodType.substring(0, timeStart) : periodType;


        // With no "T" the time part becomes the end of the string, so only datePart adds to the
        // result.
        if (timeStart == -1) {
            timeStart = periodType.length();
        }
        String timePart;
        timePart = periodType.substring(timeStart);

        Long result = 0L;

        // Each match is a run of digits followed by one letter: group 1 is the count and group 2
        // the unit; the lone "P" and "T" have no digits before them and do not match.
        Pattern pattern = Pattern.compile("(?<value>['0-9']+)(?<unit>['a-z,'A-Z])");
        Matcher dateMatcher = pattern.matcher(datePart);
        Matcher timeMatcher = pattern.matcher(timePart);
        // Example "P1DT12H": the date part gives 1 × 86400000 = 86400000, the time part adds 12 ×
        // 3600000 = 43200000, total 129600000 ms.
        result = getPeriodJson(dateMatcher, 0L);
        result = getTime(timeMatcher, result);
        return result;
    }

    private Long getPeriodJson(Matcher matcher, Long result) {
        // Every count-and-unit pair adds count × unit length; here "M" means a month.
        while (matcher.find()) {
            Long countPeriod = Long.valueOf(matcher.group(1));
            String namePeriod = matcher.group(2);
            Long powerPeriod = getNamePeriodUnit(namePeriod);
            result += countPeriod * powerPeriod;
        }
        return result;
    }

    private Long getTime(Matcher matcher, Long result) {
        // Here "M" means minutes, which is why the date and time parts use separate unit tables.
        while (matcher.find()) {
            Long countPeriod = Long.valueOf(matcher.group(1));
            String namePeriod = matcher.group(2);
            Long powerPeriod = getNameTimeUnit(namePeriod);
            result += countPeriod * powerPeriod;
        }
        return result;
    }

    private Long getNamePeriodUnit(String namePeriod) {
        switch (namePeriod) {
            case "Y":
            case "y":
                // A year counts as 365 days.
                return 31536000000L;
            case "M":
            case "m":
                // A month counts as 30 days.
                return 2592000000L;
            case "W":
            case "w":
                // A week is 7 days.
                return 604800000L;
            default:
                // "D" and any other letter count as one day.
                return 86400000L;
        }
    }

    private Long getNameTimeUnit(String namePeriod) {
        switch (namePeriod) {
            case "H":
            case "h":
                // One hour.
                return 3600000L;
            case "M":
            case "m":
                // One minute.
                return 60000L;
            default:
                // "S" and any other letter count as one second.
                return 1000L;
        }
    }
}
