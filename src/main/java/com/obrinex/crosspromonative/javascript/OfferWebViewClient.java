/*
 * Reports page load results on the WebClientCallback subjects. Every finished page emits 0 on
 * onFinishLoad, and a main-frame error emits its code on onError.
 */
package com.obrinex.crosspromonative.javascript;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the native content when its page has loaded or failed.
 */
public final class OfferWebViewClient extends WebViewClient {
    private final WebClientCallback callback;

    public OfferWebViewClient(WebClientCallback callback, Context context) {
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Unlike the full-screen client, there is no finishing-activity check, and onShow is never
        // emitted from this class.
        callback.onFinishLoad().onNext(0);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors of sub-resources are dropped.
        if (request.isForMainFrame()) {
            callback.onError().onNext(error.getErrorCode());
        }
    }
}
