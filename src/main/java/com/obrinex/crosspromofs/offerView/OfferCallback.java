/*
 * Declares one PublishSubject per request the offer page can make; implementers hand these out,
 * page requests are pushed into them as strings, and app code subscribes to react.
 */
package com.obrinex.crosspromofs.offerView;

import io.reactivex.subjects.PublishSubject;

/**
 * What the offer page asks of the app through its JavaScript interface.
 */
public interface OfferCallback {
    PublishSubject<String> onPurchase();

    PublishSubject<String> onRestorePurchases();

    /**
     * This request has no counterpart in JavaScriptCallback, so native content pages cannot send
     * it.
     */
    PublishSubject<String> onDurationTimeToSpecialOfferIsUp();

    PublishSubject<String> onNeedClose();

    PublishSubject<String> onBannerSpaceWorked();

    PublishSubject<String> onSetPreferences();

    PublishSubject<String> onGetPreferences();
}
