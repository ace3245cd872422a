/*
 * Function bound to one GoogleHelper that maps each emitted android.util.Pair through
 * GoogleHelper._lambda$handlePurchases$129. The Pair is passed as a raw type, so its member types
 * are not checked here.
 */
package com.obrinex.sadpurchase;

import android.util.Pair;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class HandlePurchasesPairMapper implements Function{
  private final GoogleHelper helper;

  private HandlePurchasesPairMapper(GoogleHelper helper){
    this.helper = helper;
  }

  public static Function create(GoogleHelper helper){
    return new HandlePurchasesPairMapper(helper);
  }

  @Override
  public Object apply(@NonNull Object pair) throws Exception{
    return GoogleHelper._lambda$handlePurchases$129(helper, (Pair) pair);
  }
}
