/*
 * Error consumer that passes each Throwable to GoogleHelper._lambda$handleQueryPurchases$141. It
 * captures nothing, so one eagerly created instance is shared by all callers.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class HandleQueryPurchasesErrorConsumer implements Consumer{
  private final static HandleQueryPurchasesErrorConsumer instance = new HandleQueryPurchasesErrorConsumer();

  private HandleQueryPurchasesErrorConsumer(){

  }

  public static Consumer create(){
    return instance;
  }

  @Override
  public void accept(@NonNull Object throwable) throws Exception{
    GoogleHelper._lambda$handleQueryPurchases$141((Throwable) throwable);
  }
}
