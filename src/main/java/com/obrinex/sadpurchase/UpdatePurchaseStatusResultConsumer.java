/*
 * Consumer that passes each emitted List to GoogleHelper._lambda$updatePurchaseStatus$119 without
 * any helper instance, so one stateless shared instance serves every caller.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

final class UpdatePurchaseStatusResultConsumer implements Consumer{
  private final static UpdatePurchaseStatusResultConsumer instance = new UpdatePurchaseStatusResultConsumer();

  private UpdatePurchaseStatusResultConsumer(){

  }

  public static Consumer create(){
    return instance;
  }

  @Override
  public void accept(@NonNull Object result) throws Exception{
    GoogleHelper._lambda$updatePurchaseStatus$119((List) result);
  }
}
