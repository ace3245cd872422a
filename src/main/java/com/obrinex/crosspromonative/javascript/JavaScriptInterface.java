/*
 * A bridge object whose annotated methods the WebView exposes to page scripts. Each method
 * forwards its argument, unchanged apart from null, to the matching subject of the callback.
 */
package com.obrinex.crosspromonative.javascript;

import android.webkit.JavascriptInterface;

/**
 * The "Android" object of a native content page: each call hands its argument on.
 */
public final class JavaScriptInterface {
    private final JavaScriptCallback callback;

    public JavaScriptInterface(JavaScriptCallback callback) {
        this.callback = callback;
    }

    private static String text(String value) {
        // Null from the page becomes an empty string, because RxJava 2 subjects reject null
        // values.
        return value == null ? "" : value;
    }

    /**
     * Page calls arrive on a background thread of the WebView, so subscribers run on that thread
     * unless they switch.
     */
    @JavascriptInterface
    public void purchase(String productName) { callback.onPurchase().onNext(text(productName)); }

    @JavascriptInterface
    public void restorePurchases(String value) { callback.onRestorePurchases().onNext(text(value)); }

    @JavascriptInterface
    public void needClose(String value) { callback.onNeedClose().onNext(text(value)); }

    @JavascriptInterface
    public void setPreference(String json) { callback.onSetPreferences().onNext(text(json)); }

    @JavascriptInterface
    public void getPreference(String keys) { callback.onGetPreferences().onNext(text(keys)); }
}
