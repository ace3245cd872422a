/*
 * Function bound to one GoogleHelper that maps each emitted Purchase.PurchasesResult through
 * GoogleHelper._lambda$queryPurchases$139. Any other item fails the cast with ClassCastException
 * before the helper is reached.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.Purchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class QueryPurchasesResultMapper implements Function{
  private final GoogleHelper helper;

  private QueryPurchasesResultMapper(GoogleHelper helper){
    this.helper = helper;
  }

  public static Function create(GoogleHelper helper){
    return new QueryPurchasesResultMapper(helper);
  }

  @Override
  public Object apply(@NonNull Object result) throws Exception{
    return GoogleHelper._lambda$queryPurchases$139(helper, (Purchase.PurchasesResult) result);
  }
}
