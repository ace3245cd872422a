/*
 * Function that maps each emitted SkuDetails through GoogleHelper._lambda$null$103. It keeps no
 * state, so create() hands out one instance built when the class loads.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class NestedSkuDetailsMapper implements Function{
  private final static NestedSkuDetailsMapper instance = new NestedSkuDetailsMapper();

  private NestedSkuDetailsMapper(){

  }

  public static Function create(){
    return instance;
  }

  @Override
  public Object apply(@NonNull Object skuDetails) throws Exception{
    return GoogleHelper._lambda$null$103((SkuDetails)skuDetails);
  }
}
