/*
 * Three Integer subjects. OfferWebViewClient feeds onFinishLoad with 0 and onError with the
 * WebView error code.
 */
package com.obrinex.crosspromonative.javascript;

import io.reactivex.subjects.PublishSubject;

/**
 * A native content page loaded, failed, or is shown.
 */
public interface WebClientCallback {
    PublishSubject<Integer> onFinishLoad();

    PublishSubject<Integer> onError();

    PublishSubject<Integer> onShow();
}
