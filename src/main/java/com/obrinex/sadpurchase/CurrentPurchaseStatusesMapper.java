/*
 * Function bound to one GoogleHelper that maps each emitted List to whatever
 * GoogleHelper._lambda$getCurrentPurchaseStatuses$123 returns for that helper and list. The result
 * type is left as Object.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

final class CurrentPurchaseStatusesMapper implements Function{
  private final GoogleHelper helper;

  private CurrentPurchaseStatusesMapper(GoogleHelper helper){
    this.helper = helper;
  }

  public static Function create(GoogleHelper helper){
    return new CurrentPurchaseStatusesMapper(helper);
  }

  @Override
  public Object apply(@NonNull Object activeList) throws Exception{
    return GoogleHelper._lambda$getCurrentPurchaseStatuses$123(this.helper, (List) activeList);
  }
}
