/*
 * Drives a full-screen offer page in a WebView. It turns on JavaScript and local file loading,
 * attaches a JavaScript bridge, and loads the page from the path set before start(). Native values
 * come in through the setter methods, which push strings into BehaviorSubjects. Each subject is
 * paired with the first onFSFinishLoad signal, so the matching page function runs only once the
 * page is ready, and then again for every later value. The other subjects are handed out unchanged
 * through the LoadOfferCallback and OfferCallback methods, so load status and page events reach
 * callers as streams.
 */
package com.obrinex.crosspromofs.offerView;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.sadmanager.base.RxActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Locale;

public class CPFSView implements LoadOfferCallback, OfferCallback {
    private static final String TAG = "eco-cpfs-player";
    /**
     * Set to null when the activity is destroyed, so any later loadUrl call on it throws.
     */
    WebView offerView;
    private RxActivity rxActivity;
    private String offerPath;
    /**
     * Only the destroy handler and the constructor write this flag, and only the error maps read
     * it.
     */
    boolean isDestroyed = false;

    /**
     * Load-status signals. As PublishSubjects they don't replay, so a subscriber added after the
     * page finished loading never sees that signal.
     */
    private PublishSubject<Integer> onFSError = PublishSubject.create();
    private PublishSubject<Integer> onFSFinishLoad = PublishSubject.create();
    private PublishSubject<Integer> onFSShown = PublishSubject.create();


    /**
     * Event streams handed out by the callback getters. Like the status signals, they deliver only
     * items emitted after a subscriber joins.
     */
    PublishSubject<String> purchase = PublishSubject.create();
    PublishSubject<String> restorePurchases = PublishSubject.create();
    PublishSubject<String> durationTimeToSpecialOfferIsUp = PublishSubject.create();
    PublishSubject<String> needClose = PublishSubject.create();
    PublishSubject<String> bannerSpaceWorked = PublishSubject.create();

    PublishSubject<String> setPreference = PublishSubject.create();
    PublishSubject<String> getPreference = PublishSubject.create();

    /**
     * Setter values land here. Until the page loads, combineLatest keeps only the newest value of
     * each, so earlier values set before load are never sent.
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

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public CPFSView(WebView offerView, RxActivity rxActivity) {
        this.offerView = offerView;
        this.rxActivity = rxActivity;
        this.isDestroyed = false;

        // JavaScript is needed for the javascript: calls below. File access lets a file-based
        // offer path load local assets, and file pages may read other file URLs but not other
        // origins.
        offerView.getSettings().setJavaScriptEnabled(true);
        offerView.getSettings().setAllowFileAccess(true);
        offerView.getSettings().setAllowFileAccessFromFileURLs(true);
        offerView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The bridge receives this object and is visible to page scripts as window.Android.
        JavaScriptInterface jsi = new JavaScriptInterface(rxActivity, this);
        offerView.addJavascriptInterface(jsi, "Android");
        offerView.setWebChromeClient(new WebChromeClient());
        offerView.setWebViewClient(new OfferWebViewClient(this, rxActivity));

        onFSError.takeUntil(rxActivity.onDestroyed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                });


        // On destroy, the handler marks the flag and drops the WebView reference so it is no
        // longer held. It also completes onFSError, which ends that subject's subscribers.
        rxActivity.onDestroyed.subscribe(activity -> {
            isDestroyed = true;
            this.offerView = null;
            this.onFSError.onComplete();
        });


        // Each value is passed to the page as a JS call once the offer has finished loading
        Observable.combineLatest(textForClose.map(s -> "setTextForClose('" + jsString(s) + "')"),
                onFSFinishLoad.take(1),
                (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Rx.publish("eco_error", "eco-cpfs-player", "module", "crosspromofs", "throwable", e, "params",
                        new HashMap<String, String>() {{
                            // The double-brace map is built inside the error lambda, so it records
                            // the view and flag as they were when the error happened.
                            put("offerView", String.valueOf(CPFSView.this.offerView));
                            put("isDestroyed", String.valueOf(CPFSView.this.isDestroyed));
                            put("context", rxActivity.getClass().getSimpleName());
                        }}));

        // Example: setLanguage("en") then setLanguage("fr") before load leaves only "fr" cached,
        // so the finish signal runs setLanguage('fr') once. After that, take(1) has completed, but
        // combineLatest keeps its last item, so each new setLanguage runs at once. If offerView is
        // null by then, loadUrl throws and this chain ends in its error handler, so later values
        // for this setter are not sent.
        Observable.combineLatest(language.map(s -> "setLanguage('" + jsString(s) + "')"), onFSFinishLoad.take(1), (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Wrapper.ecoErrorSend("eco-cpfs-player", e, getErrorMap()));


        Observable.combineLatest(region.map(s -> "setRegion('" + jsString(s) + "')"), onFSFinishLoad.take(1), (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Wrapper.ecoErrorSend("eco-cpfs-player", e, getErrorMap()));


        Observable.combineLatest(purchasesInformation.map(s -> "setPurchasesInformation('" + jsString(s) + "')"), onFSFinishLoad.take(1), (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Wrapper.ecoErrorSend("eco-cpfs-player", e, getErrorMap()));


        // The value always reaches the page as a quoted string literal, even when it holds a
        // number.
        Observable.combineLatest(autoDismissTimeForSpecialOffer.map(s -> "setAutoDismissTimeForSpecialOffer('" + jsString(s) + "')"), onFSFinishLoad.take(1), (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Wrapper.ecoErrorSend("eco-cpfs-player", e, getErrorMap()));


        Observable.combineLatest(sale.map(s -> "setSale('" + jsString(s) + "')"), onFSFinishLoad.take(1), (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Wrapper.ecoErrorSend("eco-cpfs-player", e, getErrorMap()));


        // Purchase and restore results use BehaviorSubjects too. A result reported before load is
        // still sent once the page finishes loading, but of two such results only the last
        // survives.
        Observable.combineLatest(
                didPurchase.map(s -> "purchaseDidComplete('" + jsString(s) + "')"),
                onFSFinishLoad.take(1),
                (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Wrapper.ecoErrorSend("eco-cpfs-player", e, getErrorMap()));

        Observable.combineLatest(
                didRestore.map(s -> "purchaseDidRestore('" + jsString(s) + "')"),
                onFSFinishLoad.take(1),
                (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Wrapper.ecoErrorSend("eco-cpfs-player", e, getErrorMap()));

        Observable.combineLatest(
                preferencesDidChange.map(s -> "preferencesDidChange('" + jsString(s) + "')"),
                onFSFinishLoad.take(1),
                (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Wrapper.ecoErrorSend("eco-cpfs-player", e, getErrorMap()));


        Observable.combineLatest(
                currentPreferences.map(s -> "currentPreferences('" + jsString(s) + "')"),
                onFSFinishLoad.take(1),
                (s, integer) -> s)
                .doOnNext(s -> this.offerView.loadUrl("javascript:" + s))
                .subscribe(s -> {
                }, e -> Wrapper.ecoErrorSend("eco-cpfs-player", e, getErrorMap()));

    }

    private static String jsString(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '.' || c == ',' || c == '_' || c == '-' || c == ':') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Builds a fresh map on each call, so every error report carries the current view reference,
     * the flag and the activity class name.
     */
    private HashMap<String, String> getErrorMap() {
        return new HashMap<String, String>() {{
            put("offerView", String.valueOf(offerView));
            put("isDestroyed", String.valueOf(isDestroyed));
            put("context", rxActivity.getClass().getSimpleName());
        }};
    }

    /**
     * Must be called before start(). Otherwise start() passes a null path to loadUrl.
     */
    public void setFSOfferPath(String offerPath) {
        this.offerPath = offerPath;
    }


    /**
     * Uses offerView directly, so it can only be called before the activity is destroyed.
     */
    public void start() {
        offerView.loadUrl(offerPath);
    }


    /**
     * Sends "true" or "false" as a string. A null Boolean throws here.
     */
    public void setTextForClose(Boolean b) {
        textForClose.onNext(b.toString());
    }

    public void setLanguage(String s) {
        language.onNext(s);
    }

    public void setRegion(String s) {
        region.onNext(s);
    }

    public void setPurchasesInformation(String s) {
        purchasesInformation.onNext(s);
    }

    public void setAutoDismissTimeForSpecialOffer(String s) {
        autoDismissTimeForSpecialOffer.onNext(s);
    }

    public void setSale(String s) {
        sale.onNext(s);
    }

    public void setDidPurchase(String s) {
        didPurchase.onNext(s);
    }

    public void setDidRestore(String s) {
        didRestore.onNext(s);
    }


    /**
     * Carries no data of its own. It only triggers the page's preferencesDidChange call, and each
     * call triggers it again after load.
     */
    public void preferencesDidChange() {
        preferencesDidChange.onNext("");
    }

    public void currentPreferences(String s) {
        currentPreferences.onNext(s);
    }


    /**
     * The getters hand out the live subjects, not copies, so emitting into a returned subject
     * feeds the same pipelines this class uses.
     */
    @Override
    public PublishSubject<Integer> onFSFinishLoad() {
        return onFSFinishLoad;
    }

    @Override
    public PublishSubject<Integer> onFSError() {
        return onFSError;
    }


    @Override
    public PublishSubject<Integer> onFSShown() {
        return onFSShown;
    }

    @Override
    public PublishSubject<String> onPurchase() {
        return purchase;
    }

    @Override
    public PublishSubject<String> onRestorePurchases() {
        return restorePurchases;
    }

    @Override
    public PublishSubject<String> onDurationTimeToSpecialOfferIsUp() {
        return durationTimeToSpecialOfferIsUp;
    }

    @Override
    public PublishSubject<String> onNeedClose() {
        return needClose;
    }

    @Override
    public PublishSubject<String> onBannerSpaceWorked() {
        return bannerSpaceWorked;
    }

    @Override
    public PublishSubject<String> onSetPreferences() {
        return setPreference;
    }

    @Override
    public PublishSubject<String> onGetPreferences() {
        return getPreference;
    }
}
