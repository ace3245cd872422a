/*
 * RxJava Consumer bound to one WebView that passes the view and each String item to
 * NativePrepare._lambda$onTextCloseSubscription$476.
 */
package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class NativePrepare$$Lambda$81 implements Consumer {
    /**
     * Set once in the constructor and reused for every item this consumer accepts.
     */
    private final WebView arg$1;

    private NativePrepare$$Lambda$81(WebView webView) {
        this.arg$1 = webView;
    }

    public static Consumer lambdaFactory$(WebView webView) {
        return new NativePrepare$$Lambda$81(webView);
    }

    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$onTextCloseSubscription$476(this.arg$1, (String)object);
    }
}
