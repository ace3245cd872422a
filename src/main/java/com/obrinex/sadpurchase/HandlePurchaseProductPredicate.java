/*
 * Predicate tied to one Purchase that keeps each emitted PurchaseProduct for which
 * GoogleHelper._lambda$handlePurchase$125 returns true. Only the Purchase is captured, not a
 * GoogleHelper, so the test rests on the static call alone.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.Purchase;
import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

final class HandlePurchaseProductPredicate implements Predicate {
  private final Purchase purchase;

  private HandlePurchaseProductPredicate(Purchase purchase){
    this.purchase = purchase;
  }

  public static Predicate create(Purchase purchase){
    return new HandlePurchaseProductPredicate(purchase);
  }

  @Override
  public boolean test(@NonNull Object prod) throws Exception{
    return GoogleHelper._lambda$handlePurchase$125(this.purchase, (PurchaseProduct) prod);
  }
}
