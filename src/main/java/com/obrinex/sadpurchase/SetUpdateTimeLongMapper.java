/*
 * Function that maps each emitted Long to the value GoogleHelper._lambda$setUpdateTime$146 returns
 * for it. It is stateless, so create() always returns the same instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class SetUpdateTimeLongMapper implements Function{
  private final static SetUpdateTimeLongMapper instance = new SetUpdateTimeLongMapper();

  private SetUpdateTimeLongMapper(){

  }

  public static Function create(){
    return instance;
  }

  @Override
  public Object apply(@NonNull Object longObj) throws Exception{
    return GoogleHelper._lambda$setUpdateTime$146((Long) longObj);
  }
}
