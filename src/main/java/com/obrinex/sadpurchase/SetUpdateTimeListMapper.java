/*
 * Function holding a GoogleHelper and a List of updated purchases, mapping each emitted List
 * through GoogleHelper._lambda$setUpdateTime$145 with both.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

final class SetUpdateTimeListMapper implements Function{
  private final GoogleHelper helper;
  private final List updatedPurchasesValue;

  private SetUpdateTimeListMapper(GoogleHelper googleHelper, List updatedPurchases){
    helper = googleHelper;
    updatedPurchasesValue = updatedPurchases;
  }

  public static Function create(GoogleHelper helper, List updatedPurchasesValue){
    return new SetUpdateTimeListMapper(helper, updatedPurchasesValue);
  }

  @Override
  public Object apply(@NonNull Object timeStampObj) throws Exception{
    // The emitted item is cast to List, whatever its parameter name suggests, and goes last, after
    // the captured list.
    return GoogleHelper._lambda$setUpdateTime$145(helper, updatedPurchasesValue, (List) timeStampObj);
  }
}
