/*
 * Function that maps each emitted List through GoogleHelper._lambda$handlePurchase$124. It
 * captures nothing, so create() returns one eagerly built shared instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

final class HandlePurchaseListMapper implements Function{
  private final static HandlePurchaseListMapper instance = new HandlePurchaseListMapper();

  private HandlePurchaseListMapper(){

  }

  public static Function create(){
    return instance;
  }

  @Override
  public Object apply(@NonNull Object list) throws Exception{
    return GoogleHelper._lambda$handlePurchase$124((List) list);
  }
}
