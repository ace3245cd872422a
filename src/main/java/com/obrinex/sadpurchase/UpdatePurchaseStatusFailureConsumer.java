/*
 * Error consumer that forwards each Throwable to GoogleHelper._lambda$updatePurchaseStatus$120
 * rather than the $118 method that UpdatePurchaseStatusErrorConsumer uses. One stateless instance
 * is shared.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class UpdatePurchaseStatusFailureConsumer implements Consumer{
  private final static UpdatePurchaseStatusFailureConsumer instance = new UpdatePurchaseStatusFailureConsumer();

  private UpdatePurchaseStatusFailureConsumer(){

  }

  public static Consumer create(){
    return instance;
  }

  @Override
  public void accept(@NonNull Object err) throws Exception{
    GoogleHelper._lambda$updatePurchaseStatus$120((Throwable) err);
  }
}
