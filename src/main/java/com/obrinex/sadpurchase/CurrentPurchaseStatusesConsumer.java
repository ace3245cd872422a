/*
 * Consumer holding one GoogleHelper that passes it, with each emitted List, to
 * GoogleHelper._lambda$getCurrentPurchaseStatuses$121. create() makes a fresh instance per call.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

final class CurrentPurchaseStatusesConsumer implements Consumer{

  private final GoogleHelper helper;

  private CurrentPurchaseStatusesConsumer(GoogleHelper helper){
    this.helper = helper;
  }

  public static Consumer create(GoogleHelper helper){
    return new CurrentPurchaseStatusesConsumer(helper);
  }

  @Override
  public void accept(@NonNull Object activeList) throws Exception{
    // The raw List cast checks only the container, not its elements.
    GoogleHelper._lambda$getCurrentPurchaseStatuses$121(this.helper, (List) activeList);
  }
}
