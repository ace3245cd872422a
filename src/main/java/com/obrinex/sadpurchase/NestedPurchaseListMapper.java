/*
 * Function holding a GoogleHelper and a List, mapping each emitted Purchase through
 * GoogleHelper._lambda$null$143 together with that list.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.Purchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

final class NestedPurchaseListMapper implements Function{
  private final GoogleHelper helper;
  private final List outerPurchaseList;

  private NestedPurchaseListMapper(GoogleHelper helper, List outerPurchaseList){
    this.helper = helper;
    // Only the reference is kept, so the same list object reaches every call, including any
    // changes made to it after creation.
    this.outerPurchaseList = outerPurchaseList;
  }

  public static Function create(GoogleHelper helper, List outerPurchaseList){
    return new NestedPurchaseListMapper(helper, outerPurchaseList);
  }

  @Override
  public Object apply(@NonNull Object onePurchase) throws Exception{
    return GoogleHelper._lambda$null$143(this.helper, this.outerPurchaseList, (Purchase)onePurchase);
  }
}
