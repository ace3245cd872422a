/*
 * Predicate bound to one PurchaseProduct that keeps each emitted Purchase for which
 * GoogleHelper._lambda$getPuchaseProductAndPurchasePair$130 returns true. It passes the same
 * product and purchase arguments as PurchaseProductPairMapper, in the same order.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.Purchase;
import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

final class PurchaseProductPairPredicate implements Predicate{
  private final PurchaseProduct product;

  private PurchaseProductPairPredicate(PurchaseProduct product){
    this.product = product;
  }

  public static Predicate create(PurchaseProduct product){
    return new PurchaseProductPairPredicate(product);
  }

  @Override
  public boolean test(@NonNull Object purchase) throws Exception{
    return GoogleHelper._lambda$getPuchaseProductAndPurchasePair$130(this.product, (Purchase) purchase);
  }
}
