/*
 * Function bound to one PurchaseProduct that maps each emitted Purchase through
 * GoogleHelper._lambda$getPuchaseProductAndPurchasePair$131 with that product.
 * PurchaseProductPairPredicate takes the same two arguments for its test.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.Purchase;
import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class PurchaseProductPairMapper implements Function{
  private final PurchaseProduct product;

  private PurchaseProductPairMapper(PurchaseProduct product){
    this.product = product;
  }

  public static Function create(PurchaseProduct product){
    return new PurchaseProductPairMapper(product);
  }

  @Override
  public Object apply(@NonNull Object purchase) throws Exception{
    return GoogleHelper._lambda$getPuchaseProductAndPurchasePair$131(this.product, (Purchase) purchase);
  }
}
