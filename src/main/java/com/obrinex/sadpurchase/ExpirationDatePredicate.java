/*
 * Predicate that tests each emitted PurchaseProduct against one Purchase fixed at creation by
 * calling GoogleHelper._lambda$getExpirationDate$150. Items pass only when that call returns true.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.Purchase;
import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

final class ExpirationDatePredicate implements Predicate {
  private final Purchase purchase;

  private ExpirationDatePredicate(Purchase purchase){
    this.purchase = purchase;
  }

  public static Predicate create(Purchase purchase){
    return new ExpirationDatePredicate(purchase);
  }

  @Override
  public boolean test(@NonNull Object produ) throws Exception{
    return GoogleHelper._lambda$getExpirationDate$150(this.purchase, (PurchaseProduct) produ);
  }
}
