/*
 * Handles a purchase-history reply: when it is OK and holds records, it calls
 * keepNoneTrialVersionAvailable for each current product name, then refreshes purchase status and
 * logs the names.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.List;

class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
  final GoogleHelper helper;

  PurchaseHistoryListener(final GoogleHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> results) {
    // A non-OK code or a null list ends the callback with no work and no log.
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && results != null) {
      Logger.v("eco-nativeiap-inapphelper", "onPurchaseHistoryResponse  " + results);
      // An empty history is logged above but changes nothing.
      if(results.size() > 0) {
        // take(1) reads only the first emitted product list, so the chain completes; toList waits
        // for that, so updatePurchaseStatus runs once, after every name has passed doOnNext.
        helper.subPurchaseProductList
        .take(1)
        .flatMap(Observable::fromIterable)
        .map(PurchaseProduct::getName)
        .doOnNext(helper::keepNoneTrialVersionAvailable)
        .toList()
        .doOnSuccess(names -> helper.updatePurchaseStatus())
        .subscribe(names -> Logger.v("eco-nativeiap-inapphelper", "keepNoneTrialVersionAvailable for " + names));
      }
    }
  }
}
