/*
 * Error consumer that forwards each Throwable to GoogleHelper._lambda$updatePurchaseStatus$118. It
 * is stateless and shared as one instance, apart from UpdatePurchaseStatusFailureConsumer, which
 * calls a different method.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class UpdatePurchaseStatusErrorConsumer implements Consumer{
  private final static UpdatePurchaseStatusErrorConsumer instance = new UpdatePurchaseStatusErrorConsumer();

  private UpdatePurchaseStatusErrorConsumer(){

  }

  public static Consumer create(){
    return instance;
  }

  @Override
  public void accept(@NonNull Object err) throws Exception{
    GoogleHelper._lambda$updatePurchaseStatus$118((Throwable) err);
  }
}
