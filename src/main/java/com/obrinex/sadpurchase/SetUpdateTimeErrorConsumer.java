/*
 * Error consumer that passes each Throwable to GoogleHelper._lambda$setUpdateTime$149, using a
 * single shared instance because it captures no state.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class SetUpdateTimeErrorConsumer implements Consumer{
  private final static SetUpdateTimeErrorConsumer instance = new SetUpdateTimeErrorConsumer();

  private SetUpdateTimeErrorConsumer(){

  }

  public static Consumer create(){
    return instance;
  }

  @Override
  public void accept(@NonNull Object err) throws Exception{
    GoogleHelper._lambda$setUpdateTime$149((Throwable) err);
  }
}
