/*
 * Assembles a full-screen native offer and announces it with a "view_ready" event. It builds a
 * black SubstrateLayout that holds the options' WebView banner, a close button, a countdown
 * ProgressTimer and a horizontal ProgressBar. Rx wiring connects the page and the app in two
 * directions. Callbacks from the page's JavaScript are re-published as app events or pushed into
 * the purchase subjects. Purchase and preference results from the app become strings in
 * BehaviorSubjects, and these are sent to the page as javascript: calls once it has finished
 * loading. Every subscription goes into one CompositeDisposable, which closed() disposes when the
 * layout closes.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obrinex.adfactory.ui.ProgressTimer;
import com.obrinex.crosspromonative.javascript.JavaScriptCallback;
import com.obrinex.crosspromonative.javascript.JavaScriptCallbackNative;
import com.obrinex.crosspromonative.javascript.OfferWebViewClient;
import com.obrinex.crosspromonative.javascript.WebClientCallback;
import com.obrinex.crosspromonative.options.NativeAdOptions;
import com.obrinex.crosspromonative.options.NativeCrossOptions;
import com.obrinex.crosspromonative.options.NativeOptionsCluster;
import com.obrinex.crosspromonative.options.NativePreferenceExtras;
import com.obrinex.crosspromonative.options.NativeProgressOptions;
import com.obrinex.crosspromonative.options.NativePurchaseExtras;
import com.obrinex.crosspromonative.options.NativePurchaseOptions;
import com.obrinex.crosspromonative.options.NativeTimerOptions;
import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.utils.Logger;
import com.obrinex.utils.Views;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Acts both as the page-event sink handed to OfferWebViewClient and as the layout's closing hook;
 * once closed() has run, its CompositeDisposable cannot take new subscriptions.
 */
public class NativePrepare implements WebClientCallback, SubstrateLayout.ClosingProtocol {

    /**
     * Boolean.toString gives "true" or "false", so the page receives setTextForClose('true') or
     * setTextForClose('false'); a null argument throws NullPointerException here.
     */
    public void setTextForClose(Boolean textForClose){
        this.textForClose.onNext(textForClose.toString());
    }
    /**
     * Each setter only stores the value; delivery happens in the matching forwarder below, so
     * setLanguage("en") ends in loadUrl("javascript:setLanguage('en')") after the first load
     * finish.
     */
    public void setLanguage(String language){
        this.language.onNext(language);
    }
    public void setRegion(String region){
        this.region.onNext(region);
    }
    public void setPurchasesInformation(String purchasesInformation){
        this.purchasesInformation.onNext(purchasesInformation);
    }
    public void setAutoDismissTimeForSpecialOffer(String autoDismissTimeForSpecialOffer){
        this.autoDismissTimeForSpecialOffer.onNext(autoDismissTimeForSpecialOffer);
    }
    public void setSale(String sale){
        this.sale.onNext(sale);
    }
    public void setDidPurchase(String didPurchase){
        this.didPurchase.onNext(didPurchase);
    }
    public void setDidRestore(String didRestore){
        this.didRestore.onNext(didRestore);
    }
    /**
     * The signal carries no payload, so the page is called as preferencesDidChange('') each time.
     */
    public void preferencesDidChange(){
        this.preferencesDidChange.onNext("");
    }
    public void currentPreferences(String currentPreferences){
        this.currentPreferences.onNext(currentPreferences);
    }

    /**
     * A BehaviorSubject keeps only its newest value: if the sale is set to "10" and then "20"
     * before the page has loaded, only setSale('20') reaches the page; after loading, each new
     * value is sent at once.
     */
    BehaviorSubject<String> language = BehaviorSubject.create();
    BehaviorSubject<String> region = BehaviorSubject.create();
    BehaviorSubject<String> autoDismissTimeForSpecialOffer = BehaviorSubject.create();
    BehaviorSubject<String> sale = BehaviorSubject.create();
    BehaviorSubject<String> purchasesInformation = BehaviorSubject.create();
    BehaviorSubject<String> textForClose = BehaviorSubject.create();
    BehaviorSubject<String> didPurchase = BehaviorSubject.create();
    BehaviorSubject<String> didRestore = BehaviorSubject.create();
    BehaviorSubject<String> preferencesDidChange = BehaviorSubject.create();
    BehaviorSubject<String> currentPreferences = BehaviorSubject.create();

    /**
     * Returns the subject the JS forwarders wait on; only its first emission matters to them,
     * since each applies take(1).
     */
    @Override
    public PublishSubject<Integer> onFinishLoad() {
        return onFSFinishLoad;
    }

    /**
     * Exposes the error subject; nothing in this class subscribes to it.
     */
    @Override
    public PublishSubject<Integer> onError() {
        return onFSError;
    }

    /**
     * Exposes the shown subject; nothing in this class subscribes to it.
     */
    @Override
    public PublishSubject<Integer> onShow() {
        return onFSShown;
    }

    /**
     * Disposes every subscription made in the constructor; afterwards the setters still update the
     * subjects, but nothing reaches the page or the app.
     */
    @Override
    public void closed(){
        this.disposables.dispose();
    }

    /*
    * Interface WebClientCallback
    * */
    private PublishSubject<Integer> onFSError = PublishSubject.create();
    /**
     * A PublishSubject does not replay, so a load-finish emission made before a forwarder
     * subscribes is lost to that forwarder; the constructor therefore wires the forwarders while
     * building the view.
     */
    private PublishSubject<Integer> onFSFinishLoad = PublishSubject.create();
    private PublishSubject<Integer> onFSShown = PublishSubject.create();

    private static final String TAG = "eco-native-prepare";

    private final SubstrateLayout substrate;
    private JavaScriptCallback javaScriptCallback = JavaScriptCallbackNative.getInstance();
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Order of work: build the parts, attach the WebViewClient, subscribe the page callbacks and
     * the forwarders, queue region and language, then hand all parts to the substrate and publish
     * it.
     */
    public NativePrepare(Context context, NativeOptionsCluster optionsCluster) {
        Map<String, String> analyticData = getAnalyticData(optionsCluster);
        NativeAdOptions nativeAdOptions = optionsCluster.getNativeAdOptions();

        substrate = new SubstrateLayout(context, analyticData, optionsCluster);
        substrate.setBackgroundColor(Color.BLACK);
        substrate.setLayoutParams(new RelativeLayout.LayoutParams(
                        MATCH_PARENT,
                        MATCH_PARENT
                )
        );

        // The cross and the timer are squares of side 30, as passed to
        // ViewUtils.setSizeAndPosition.
        WebView bannerHandler = bannerHandling(optionsCluster, context);
        ImageView crossHandler = crossHandling(context, optionsCluster, 30);
        ProgressTimer timerHandler = timerHandling(context, optionsCluster, 30, 10);
        ProgressBar progressBarHandler = progressBarHandling(context, optionsCluster);
        Logger.d(TAG,"substrateHandler:" + substrate);

        WebView offerView = bannerHandler;

        // JavaScript must be enabled for the javascript: URLs that every forwarder loads to run.
        offerView.getSettings().setJavaScriptEnabled(true);
        offerView.setWebViewClient(new OfferWebViewClient(this, context));

        // Page callbacks are subscribed first, then the app-to-page forwarders; both groups land
        // in disposables.
        receiveJsCallback(optionsCluster, analyticData, nativeAdOptions.getEventName());
        callJsMethods(optionsCluster, this, offerView, context);

        // Region and language are queued in their BehaviorSubjects now and delivered once the page
        // has loaded.
        setRegion(optionsCluster.getDeviceOptions().getRegion());
        setLanguage(optionsCluster.getDeviceOptions().getLocale());

        // An Android view can have only one parent, so the WebView is detached from any earlier
        // container before setBanner adds it.
        Views.removeFromParent(offerView);

        substrate.setBanner(offerView);
        substrate.setProgressBar(progressBarHandler);
        substrate.setCross(crossHandler);
        substrate.setTimer(timerHandler);
        // Lets the layout call closed() so the subscriptions are disposed.
        substrate.setClosingProtocol(this);

        // Announces the finished layout; listeners receive it under "content_view" together with
        // the banner id and event name.
        Rx.publish(
                "view_ready", TAG,
                "type", "native",
                "banner_id", nativeAdOptions.getBannerId(),
                "event_name", nativeAdOptions.getEventName(),
                "content_view", substrate
        );
    }

    /**
     * The bar's maximum is the timer duration in milliseconds: a duration of 5 gives setMax(5000).
     * SRC_IN tints the progress drawable with the line colour. The bar spans the full width, is as
     * tall as getWidthOfProgressLine, and is centred. Its vertical side and edge indent come from
     * the timer options, not the progress options.
     */
    private ProgressBar progressBarHandling(Context context, NativeOptionsCluster optionsCluster) {
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        NativeTimerOptions tmr = optionsCluster.getTimerOptions();
        NativeProgressOptions line = optionsCluster.getProgressOptions();
        progressBar.setMax(tmr.getDurationTime() * 1000);
        progressBar.getProgressDrawable().setColorFilter(line.getColor(), PorterDuff.Mode.SRC_IN);
        int vp = ViewUtils.verticalPosition(tmr.getPosition());
        ViewUtils.setSizeAndPosition(progressBar,
                MATCH_PARENT,
                line.getWidthOfProgressLine(),
                RelativeLayout.CENTER_IN_PARENT,
                vp,
                tmr.getIndentFromEdgeOfTimerLine()
        );
        return progressBar;
    }

    /**
     * Reuses the view supplied in the ad options; a view of any other class throws
     * ClassCastException at the cast.
     */
    private WebView bannerHandling(NativeOptionsCluster optionsCluster, Context context) {
        WebView banner = (WebView) optionsCluster.getNativeAdOptions().getView();
        return banner;
    }

    /**
     * Builds a size-by-size close button: the round drawable, tinted with the cross background
     * colour, sits behind the close icon. The button is placed by the horizontal and vertical
     * parts of the cross position and is hidden unless the cross is active.
     */
    private ImageView crossHandling(Context context, NativeOptionsCluster cluster, int size) {
        ImageView closeTimerBtn = new ImageView(context);
        NativeCrossOptions cross = cluster.getNativeCrossOptions();

        GradientDrawable shape = (GradientDrawable) context.getResources().getDrawable(R.drawable.round);
        shape.setColor(cross.getBackgroundColor());
        closeTimerBtn.setBackgroundDrawable(shape);
        closeTimerBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.close_btn));

        int hp = ViewUtils.horizontalPosition(cross.getPosition());
        int vp = ViewUtils.verticalPosition(cross.getPosition());
        closeTimerBtn.setVisibility(ViewUtils.visible(cross.isActive()));
        ViewUtils.setSizeAndPosition(closeTimerBtn, size, size, hp, vp);
        return closeTimerBtn;
    }

    /**
     * Sets the countdown's line colour, line width and number colour and centres its text; it is
     * placed like the cross, using the timer position and active flag.
     */
    private ProgressTimer timerHandling(Context context, NativeOptionsCluster optionsCluster, int size, int gravity) {
        ProgressTimer progressTimer = new ProgressTimer(context);
        NativeTimerOptions timerOptions = optionsCluster.getTimerOptions();
        progressTimer.setProgressColor(timerOptions.getColorOfTimerLine());
        progressTimer.setWithOfTimerLine(timerOptions.getWidthOfTimerLine());
        progressTimer.setTextColor(timerOptions.getTextColorOfNumber());
        progressTimer.setPadding(0, 0, 0, 0);
        progressTimer.setGravity(Gravity.CENTER);

        int hp = ViewUtils.horizontalPosition(timerOptions.getPosition());
        int vp = ViewUtils.verticalPosition(timerOptions.getPosition());
        progressTimer.setVisibility(ViewUtils.visible(timerOptions.isActive()));
        ViewUtils.setSizeAndPosition(progressTimer, size, size, hp, vp);
        return progressTimer;
    }

    /**
     * Three analytics entries; the same map goes into the substrate and into every "need_close"
     * event.
     */
    private Map<String, String> getAnalyticData(NativeOptionsCluster optionsCluster) {
        Map<String, String> analyticData = new HashMap<>();
        analyticData.put("promo_id", optionsCluster.getNativeAdOptions().isPromoId());
        analyticData.put("ad_type", optionsCluster.getNativeAdOptions().getType());
        analyticData.put("smartads_behaviour", optionsCluster.getNativeAdOptions().getBehaviorVersion());
        return analyticData;
    }

    /**
     * Six subscriptions to page callbacks; onPurchase is subscribed twice, once to request the
     * purchase and once to publish the matching product.
     */
    private void receiveJsCallback(NativeOptionsCluster optionsCluster, Map<String, String> analyticData, String eventName) {
        disposables.add(onRestorePurchasesSubscribshion(optionsCluster));
        disposables.add(onMockPurchaseSubscription(optionsCluster));
        disposables.add(onPurchaseSubscription(optionsCluster));
        disposables.add(onNeedCloseSubscription(optionsCluster, analyticData, eventName));
        disposables.add(onGetpreferencesSubscription());
        disposables.add(onSetPreferencesSubscription());
    }

    /**
     * Re-publishes the key string sent by the page as a "set_preference" event.
     */
    private Disposable onSetPreferencesSubscription() {
        return javaScriptCallback.onSetPreferences()
                .subscribe(key -> Rx.publish("set_preference", TAG, key));
    }

    /**
     * The page sends a JSON array string, which is parsed and collected element by element into
     * one list; "[\"sound\",1]" becomes ["sound", 1] in a "get_preference" event. If a payload
     * fails to parse, the message is logged and onErrorResumeNext(empty) completes this
     * subscription, so later requests on it are no longer handled.
     */
    private Disposable onGetpreferencesSubscription() {
        return javaScriptCallback.onGetPreferences()
                .map(JSONArray::new)
                .flatMap(arr -> Observable
                        .range(0, arr.length())
                        .map(arr::get)
                        .toList()
                        .toObservable()
                )
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage()))
                .onErrorResumeNext(Observable.empty())
                .subscribe(preferences -> Rx.publish("get_preference", TAG, preferences));
    }

    /**
     * Only publishes "need_close" with banner id, type, kind "native", event name and the
     * analytics map; nothing in this class closes the view in response.
     */
    private Disposable onNeedCloseSubscription(NativeOptionsCluster optionsCluster, Map<String, String> analyticData, String eventName) {
        return javaScriptCallback.onNeedClose()
                .doOnNext(o -> Rx.publish("need_close", TAG,
                        "banner_id", optionsCluster.getNativeAdOptions().getBannerId(),
                        "type", optionsCluster.getNativeAdOptions().getType(),
                        "ad_kind", "native",
                        "event_name", eventName,
                        "analytic_data", analyticData)
                )
                .subscribe();
    }

    /**
     * Emits a (product name, ad type) pair into the purchase-product subject of the purchase
     * extras.
     */
    private Disposable onPurchaseSubscription(NativeOptionsCluster optionsCluster) {
        return javaScriptCallback.onPurchase()
                .subscribe(name -> optionsCluster.getPurchaseExtras().getPurchaseProduct().onNext(Pair.create(name, optionsCluster.getNativeAdOptions().getType())));
    }

    /**
     * Looks up the requested name in both product lists and publishes each match under
     * "purchaseInApp" or "purchaseSubscription", with the product map as payload; a name found in
     * neither list emits nothing.
     */
    private Disposable onMockPurchaseSubscription(NativeOptionsCluster optionsCluster) {
        return javaScriptCallback.onPurchase()
                .flatMap(
                        s -> Observable.merge(
                                Observable.fromIterable(optionsCluster.getPurchaseOptions().getInapps()),
                                Observable.fromIterable(optionsCluster.getPurchaseOptions().getSubscriptions())
                        )
                                .filter(item -> s.equals(item.get("name")))
                )
                .map(selected -> {
                            // In-app is checked first, so a map present in both lists is reported
                            // as an in-app purchase.
                            if (optionsCluster.getPurchaseOptions().getInapps().contains(selected)) {
                                return Pair.create("purchaseInApp", selected);
                            } else if (optionsCluster.getPurchaseOptions().getSubscriptions().contains(selected)) {
                                return Pair.create("purchaseSubscription", selected);
                            } else {
                                // Reached only when the selected map is in neither list by the
                                // time of the check; it then publishes an event with an empty
                                // name.
                                return Pair.create("", "");
                            }
                        }
                )
                .subscribe(pair -> Rx.publish(pair.first, TAG, pair.second));
    }

    /**
     * For each request, doOnNext pushes "restore" into the restore-product subject before the
     * subscriber publishes "restorePurchases".
     */
    private Disposable onRestorePurchasesSubscribshion(NativeOptionsCluster optionsCluster) {
        return javaScriptCallback.onRestorePurchases()
                .doOnNext(s -> optionsCluster.getPurchaseExtras().getRestoreProduct().onNext("restore"))
                .subscribe(s -> Rx.publish("restorePurchases", TAG));
    }

    //region call js
    private void callJsMethods(NativeOptionsCluster optionsCluster, WebClientCallback webViewCallback, WebView offerView, Context context) {
        // The first eight subscriptions below turn app-side purchase and preference results into
        // strings in the BehaviorSubjects; the last ten forward those subjects to the page.
        NativePurchaseOptions purchaseOptions = optionsCluster.getPurchaseOptions();
        NativePurchaseExtras purchaseExtras = optionsCluster.getPurchaseExtras();
        NativePreferenceExtras preferenceExtras = optionsCluster.getPreferenceExtras();

        disposables.add(getMockPurchaseInformation(purchaseOptions, purchaseExtras));
        disposables.add(getUpdateProductsSubscribe(purchaseExtras));
        disposables.add(getPurchaseDidCompleteSubscribe(purchaseExtras));
        disposables.add(getInAppRestoreDidComplereSubscribe(purchaseExtras));
        disposables.add(getRestoreDidFailWithErrorSubscribe(purchaseExtras));
        disposables.add(getDidFailToUpdateInAppsAndSubscriptionWithErrorSubscribe(purchaseExtras));
        disposables.add(getCurrentPreferencesSubscribe(preferenceExtras));
        disposables.add(getPreferenceChangeSubscribe(preferenceExtras));

        disposables.add(onTextCloseSubscription(offerView, context));
        disposables.add(onLanguageSubscription(offerView, context));
        disposables.add(onRegionSubscription(offerView, context));
        disposables.add(onPurchaseInformationSubscription(offerView, context));
        disposables.add(onAutoDismissTimeForSpecialOfferSubscription(offerView, context));
        disposables.add(onSaleSubscrion(offerView, context));
        disposables.add(onDidPurchaseSubscription(offerView, context));
        disposables.add(onDidRestoreSubscription(offerView, context));
        disposables.add(onPreferencesDidChangeSubscription(offerView, context));
        disposables.add(onCurrentPreferencesSubscription(offerView, context));
    }

    /**
     * The preference payload is ignored; any change just leads to preferencesDidChange('') on the
     * page.
     */
    private Disposable getPreferenceChangeSubscribe(NativePreferenceExtras preferenceExtras) {
        return preferenceExtras.getOnPreferenceChange()
                .doOnNext(preferences -> this.preferencesDidChange())
                .subscribe();
    }

    /**
     * Passes the current preferences string on unchanged.
     */
    private Disposable getCurrentPreferencesSubscribe(NativePreferenceExtras preferenceExtras) {
        return preferenceExtras.getOnCurrentPreferences()
                .doOnNext(preferences -> this.currentPreferences(preferences))
                .subscribe();
    }

    /**
     * Wraps the failure map as {"errors": {...}} and sends it through setPurchasesInformation, the
     * same page function that receives product lists.
     */
    private Disposable getDidFailToUpdateInAppsAndSubscriptionWithErrorSubscribe(NativePurchaseExtras purchaseExtras) {
        return purchaseExtras.getDidFailToUpdateInAppsAndSubscriptionsWithError()
                .flatMap(failedProducts -> handleParams("errors", failedProducts))
                .subscribe(this::setPurchasesInformation);
    }

    /**
     * Restore failures reach the page through purchaseDidRestore, wrapped under "errors", while
     * successes use "inapps" or "subscriptions".
     */
    private Disposable getRestoreDidFailWithErrorSubscribe(NativePurchaseExtras purchaseExtras) {
        return purchaseExtras.getRestoreDidFailWithError()
                .flatMap(inapp -> handleParams("errors", inapp))
                .subscribe(this::setDidRestore);
    }

    /**
     * Merges three restore results into purchaseDidRestore. An in-app map becomes {"inapps":
     * {...}}, so one with id "gold" gives {"inapps":{"id":"gold"}}. A subscription map becomes
     * {"subscriptions": {...}}, and a general result is sent as its toString.
     */
    private Disposable getInAppRestoreDidComplereSubscribe(NativePurchaseExtras purchaseExtras) {
        return Observable
                .merge(
                        purchaseExtras.getInAppRestoreDidComplete()
                                .flatMap(inapp -> handleParams("inapps", inapp)),
                        purchaseExtras.getSubscriptionRestoreDidComplete()
                                .flatMap(subscription -> handleParams("subscriptions", subscription)),
                        purchaseExtras.getRestoreDidCompete()
                                .map(Object::toString)
                )
                .subscribe(this::setDidRestore);
    }

    /**
     * Same scheme as restores, delivered to the page through purchaseDidComplete.
     */
    private Disposable getPurchaseDidCompleteSubscribe(NativePurchaseExtras purchaseExtras) {
        return Observable
                .merge(
                        purchaseExtras.getInAppPurchaseDidComplete()
                                .flatMap(inapp -> handleParams("inapps", inapp)),
                        purchaseExtras.getSubscriptionPurchaseDidComplete()
                                .flatMap(subscription -> handleParams("subscriptions", subscription)),
                        purchaseExtras.getPurchaseDidComplete()
                                .map(Object::toString)
                )
                .subscribe(this::setDidPurchase);
    }

    /**
     * Product updates are sent as their toString through setPurchasesInformation.
     */
    private Disposable getUpdateProductsSubscribe(NativePurchaseExtras purchaseExtras) {
        return purchaseExtras.getUpdatePurchaseProduct()
                .map(Object::toString)
                .subscribe(this::setPurchasesInformation);
    }

    /**
     * Builds the product JSON sent through setPurchasesInformation. One JSONObject is shared by
     * the whole chain. It is filled from the current in-app list and again on each in-app update,
     * then from the current subscription list and each subscription update. Every emission
     * serializes that same object, so the page sees both lists in their newest state. Updated
     * lists are also written back into the purchase options, where onMockPurchaseSubscription
     * looks products up.
     */
    private Disposable getMockPurchaseInformation(NativePurchaseOptions purchaseOptions, NativePurchaseExtras purchaseExtras) {
        return Observable.just(new JSONObject())
                .flatMap(json -> Observable
                        .just(purchaseOptions.getInapps())
                        .mergeWith(purchaseExtras.getInAppsDidUpdate().doOnNext(purchaseOptions::setInapps))
                        .flatMap(inapplist -> setJson("inapps", json, inapplist))
                )
                .flatMap(json -> Observable
                        .just(purchaseOptions.getSubscriptions())
                        .mergeWith(purchaseExtras.getSubscriptionsDidUpdate().doOnNext(purchaseOptions::setSubscriptions))
                        .flatMap(subscriptionlist -> setJson("subscriptions", json, subscriptionlist))
                )
                .map(JSONObject::toString)
                .subscribe(this::setPurchasesInformation);
    }

    /**
     * Pattern shared by the ten forwarders: combineLatest waits for a value and the first load
     * finish, then emits again for each new value. take(1) means later page reloads resend
     * nothing. The escaped value is called on the page, for example currentPreferences('{"a":1}').
     * An exception ends that subscription and reports it with the WebView and the context class
     * name.
     */
    private Disposable onCurrentPreferencesSubscription(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        currentPreferences.map(p -> "currentPreferences('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        res -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * Calls preferencesDidChange('') on the page for each change signal.
     */
    private Disposable onPreferencesDidChangeSubscription(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        preferencesDidChange.map(p -> "preferencesDidChange('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        res -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * Receives restore successes and "errors" payloads alike.
     */
    private Disposable onDidRestoreSubscription(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        didRestore.map(p -> "purchaseDidRestore('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        res -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * Receives completed in-app, subscription and general purchase results.
     */
    private Disposable onDidPurchaseSubscription(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        didPurchase.map(p -> "purchaseDidComplete('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        res -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * The sale string is passed through as given by setSale.
     */
    private Disposable onSaleSubscrion(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        sale.map(p -> "setSale('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        res -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * The dismiss time is passed as a string literal, not a number.
     */
    private Disposable onAutoDismissTimeForSpecialOfferSubscription(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        autoDismissTimeForSpecialOffer.map(p -> "setAutoDismissTimeForSpecialOffer('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        res -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * This page function receives the product JSON, product updates and update failures alike.
     */
    private Disposable onPurchaseInformationSubscription(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        purchasesInformation.map(p -> "setPurchasesInformation('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        s -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * First value comes from the device options' region in the constructor.
     */
    private Disposable onRegionSubscription(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        region.map(p -> "setRegion('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        res -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * First value comes from the device locale in the constructor.
     */
    private Disposable onLanguageSubscription(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        language.map(p -> "setLanguage('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        callback -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * Receives "true" or "false" from setTextForClose.
     */
    private Disposable onTextCloseSubscription(WebView offerView, Context context) {
        return Observable
                .combineLatest(
                        textForClose.map(p -> "setTextForClose('" + escapeJs(p) + "')"),
                        onFSFinishLoad.take(1),
                        (g, f) -> g
                )
                .doOnNext(url -> offerView.loadUrl("javascript:" + url))
                .subscribe(
                        res -> {
                        },
                        error -> Wrapper.ecoErrorSend(TAG, error, getErrorMap(offerView, context))
                );
    }

    /**
     * Escapes a value so it can be placed inside a single-quoted JavaScript string literal.
     */
    private static String escapeJs(String value) {
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again; it's followed by a newline and ok becomes it\'s\nok.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
    //endregion

    private HashMap<String, String> getErrorMap(WebView offerView, Context context) {
        // Error context for ecoErrorSend: the WebView's toString and the simple class name of the
        // context.
        return new HashMap<String, String>() {{
            put("offerView", String.valueOf(offerView));
            put("context", context.getClass().getSimpleName());
        }};
    }

    /**
     * Serializes the map under one key; category "inapps" with {"id":"gold"} gives
     * {"inapps":{"id":"gold"}}. It is a single-item Observable, so it fits inside flatMap.
     */
    private Observable<String> handleParams(String category, Map<String, Object> inapps) {
        return Observable
                .just(new JSONObject())
                .doOnNext(j -> j.put(category, new JSONObject(inapps)))
                .map(Object::toString);
    }

    /**
     * Collects one list's products into e, keyed by product name, each holding only price and
     * price_with_sale, then stores e under type in json. Empty maps are skipped, and a later
     * product with the same name overwrites an earlier one. [{name:gold, price:1.99,
     * price_with_sale:0.99}] gives {"inapps":{"gold":{"price":1.99,"price_with_sale":0.99}}}.
     */
    private Observable<JSONObject> setJson(String type, JSONObject json, List<Map<String, Object>> list) {
        // e is new on each call, so a list with products replaces the whole entry under type
        // rather than merging with the previous one.
        final JSONObject e = new JSONObject();
        // takeLast(1) delays the put until the whole list has been processed; if no product
        // remains, defaultIfEmpty returns json untouched, so an earlier entry under type stays.
        return Observable.fromIterable(list)
                .filter(inapp -> inapp.size() > 0)
                .flatMap(inapp -> Observable.just(new JSONObject())
                        .doOnNext(product -> product.put("price", inapp.get("price")))
                        .doOnNext(product -> product.put("price_with_sale", inapp.get("price_with_sale")))
                        .doOnNext(product -> e.put((String) inapp.get("name"), product))
                )
                .takeLast(1)
                .doOnNext(product -> json.put(type, e))
                .map(product -> json)
                .defaultIfEmpty(json);
    }
}
