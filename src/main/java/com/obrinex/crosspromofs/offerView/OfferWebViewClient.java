/*
 * Turns WebView load events into emissions on the LoadOfferCallback subjects. A finished page
 * emits on both finish-load and shown, and a main-frame error emits the WebView error code.
 */
package com.obrinex.crosspromofs.offerView;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrinex.sadmanager.base.RxActivity;

/**
 * Tells the offer when its page has loaded (then it is shown) or failed.
 */
final class OfferWebViewClient extends WebViewClient {
    private final LoadOfferCallback callback;
    private final RxActivity activity;

    OfferWebViewClient(LoadOfferCallback callback, RxActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // If the page finishes after the activity has begun finishing, nothing is emitted, so
        // neither finish-load nor shown fires for an offer being torn down.
        if (!activity.isFinishing()) {
            // Both emit 0 as a bare signal, and finish-load always comes before shown.
            callback.onFSFinishLoad().onNext(0);
            callback.onFSShown().onNext(0);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of sub-resources such as images or scripts are ignored; only the page itself
        // failing is reported.
        if (request.isForMainFrame()) {
            callback.onFSError().onNext(error.getErrorCode());
        }
    }
}
