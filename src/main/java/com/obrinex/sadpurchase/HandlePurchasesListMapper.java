/*
 * Function that maps each emitted List through GoogleHelper._lambda$handlePurchases$127. Being
 * stateless, it is shared as a single instance built when the class loads.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

final class HandlePurchasesListMapper implements Function{
  private final static HandlePurchasesListMapper instance = new HandlePurchasesListMapper();

  private HandlePurchasesListMapper(){

  }

  public static Function create(){
    return instance;
  }

  @Override
  public Object apply(@NonNull Object list) throws Exception{
    return GoogleHelper._lambda$handlePurchases$127((List)list);
  }
}
