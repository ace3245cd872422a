/*
 * Function that maps each emitted Long through GoogleHelper._lambda$null$144 and is shared as one
 * stateless instance. An item that is not a Long fails the cast first.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class NestedLongMapper implements Function{
  private final static NestedLongMapper instance = new NestedLongMapper();

  private NestedLongMapper(){

  }

  public static Function create(){
    return instance;
  }

  @Override
  public Object apply(@NonNull Object value) throws Exception{
    return GoogleHelper._lambda$null$144((Long) value);
  }
}
