/*
 * Function that turns each Throwable into the value GoogleHelper._lambda$handleQueryPurchases$142
 * returns for it. It is stateless, so one instance is shared.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class HandleQueryPurchasesErrorMapper implements Function{
  private final static HandleQueryPurchasesErrorMapper instance = new HandleQueryPurchasesErrorMapper();

  private HandleQueryPurchasesErrorMapper(){

  }

  public static Function create(){
    return instance;
  }

  @Override
  public Object apply(@NonNull Object throwable) throws Exception{
    return GoogleHelper._lambda$handleQueryPurchases$142((Throwable) throwable);
  }
}
