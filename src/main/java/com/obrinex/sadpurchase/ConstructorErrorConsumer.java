/*
 * Error consumer that hands each Throwable it receives to GoogleHelper._lambda$new$62. It captures
 * nothing, so one eagerly built instance serves all callers.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class ConstructorErrorConsumer implements Consumer{
  final private static ConstructorErrorConsumer instance = new ConstructorErrorConsumer();

  private ConstructorErrorConsumer(){

  }

  public static Consumer create(){
    return instance;
  }

  @Override
  public void accept(@NonNull Object err) throws Exception{
    GoogleHelper._lambda$new$62((Throwable) err);
  }
}
