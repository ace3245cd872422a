/*
 * Function holding a GoogleHelper and a List fixed at creation, mapping each emitted
 * PurchaseProduct through GoogleHelper._lambda$handlePurchases$128 with both.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

final class HandlePurchasesProductMapper implements Function{
  private final GoogleHelper helper;
  private final List purchaseList;

  private HandlePurchasesProductMapper(GoogleHelper helper, List purchaseList){
    this.helper = helper;
    // Only the list reference is stored, so changes the caller later makes to that list are seen
    // by this mapper.
    this.purchaseList = purchaseList;
  }

  public static Function create(GoogleHelper helper, List purchaseList){
    return new HandlePurchasesProductMapper(helper, purchaseList);
  }

  @Override
  public Object apply(@NonNull Object prod) throws Exception{
    return GoogleHelper._lambda$handlePurchases$128(this.helper, this.purchaseList, (PurchaseProduct) prod);
  }
}
