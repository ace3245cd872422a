/*
 * Wraps a WebView and, as an RxJava Consumer, passes that view with each String item to
 * NativePrepare._lambda$onLanguageSubscription$471.
 */
package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class NativePrepare$$Lambda$76 implements Consumer {
    private final WebView arg$1;

    private NativePrepare$$Lambda$76(WebView webView) {
        this.arg$1 = webView;
    }

    /**
     * Each call builds a new consumer, and the WebView given here is the one forwarded on every
     * accept.
     */
    public static Consumer lambdaFactory$(WebView webView) {
        return new NativePrepare$$Lambda$76(webView);
    }

    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$onLanguageSubscription$471(this.arg$1, (String)object);
    }
}
