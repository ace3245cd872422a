/*
 * BiFunction that combines two emitted Lists into one result through
 * GoogleHelper._lambda$getCurrentPurchaseStatuses$122. It passes them in the order received and,
 * being stateless, shares one instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.List;

final class CurrentPurchaseStatusesCombiner implements BiFunction{
  private final static CurrentPurchaseStatusesCombiner instance = new CurrentPurchaseStatusesCombiner();

  private CurrentPurchaseStatusesCombiner(){

  }

  public static BiFunction create(){
    return instance;
  }

  @Override
  public Object apply(@NonNull Object first, @NonNull Object second) throws Exception{
    return GoogleHelper._lambda$getCurrentPurchaseStatuses$122((List) first, (List) second);
  }
}
