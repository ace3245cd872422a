package com.obrinex.crosspromofs.offerView;

import android.webkit.JavascriptInterface;

import com.obrinex.sadmanager.base.RxActivity;

/**
 * The "Android" object of the offer page: each call hands its argument to the offer's stream,
 * on the activity's main thread.
 */
final class JavaScriptInterface {
    private final RxActivity activity;
    private final OfferCallback callback;

    JavaScriptInterface(RxActivity activity, OfferCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private void post(io.reactivex.subjects.PublishSubject<String> target, String value) {
        activity.runOnUiThread(() -> target.onNext(value == null ? "" : value));
    }

    @JavascriptInterface
    public void purchase(String productName) { post(callback.onPurchase(), productName); }

    @JavascriptInterface
    public void restorePurchases(String value) { post(callback.onRestorePurchases(), value); }

    @JavascriptInterface
    public void durationTimeToSpecialOfferIsUp(String value) { post(callback.onDurationTimeToSpecialOfferIsUp(), value); }

    @JavascriptInterface
    public void needClose(String value) { post(callback.onNeedClose(), value); }

    @JavascriptInterface
    public void bannerSpaceWorked(String value) { post(callback.onBannerSpaceWorked(), value); }

    @JavascriptInterface
    public void setPreference(String json) { post(callback.onSetPreferences(), json); }

    @JavascriptInterface
    public void getPreference(String keys) { post(callback.onGetPreferences(), keys); }
}
