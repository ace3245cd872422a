/*
 * Declares one PublishSubject per page request, which carries the request's string argument to its
 * subscribers in the app.
 */
package com.obrinex.crosspromonative.javascript;

import io.reactivex.subjects.PublishSubject;

/**
 * What native content pages ask of the app through their "Android" object.
 */
public interface JavaScriptCallback {
    PublishSubject<String> onPurchase();

    PublishSubject<String> onRestorePurchases();

    PublishSubject<String> onNeedClose();

    PublishSubject<String> onSetPreferences();

    PublishSubject<String> onGetPreferences();
}
