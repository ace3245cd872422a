/*
 * Consumer that passes each emitted Long to GoogleHelper._lambda$setUpdateTime$147. One stateless
 * instance, built when the class loads, is returned by every create() call.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class SetUpdateTimeLongConsumer implements Consumer{
  private final static SetUpdateTimeLongConsumer instance = new SetUpdateTimeLongConsumer();

  private SetUpdateTimeLongConsumer(){

  }

  public static Consumer create(){
    return instance;
  }

  @Override
  public void accept(@NonNull Object longObj) throws Exception{
    GoogleHelper._lambda$setUpdateTime$147((Long) longObj);
  }
}
