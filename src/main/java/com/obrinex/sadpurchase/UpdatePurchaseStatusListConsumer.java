/*
 * Consumer bound to one GoogleHelper that passes it and each emitted List to
 * GoogleHelper._lambda$updatePurchaseStatus$117. Each create() call builds a new instance holding
 * its own helper reference.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

final class UpdatePurchaseStatusListConsumer implements Consumer{
  private final GoogleHelper helper;

  private UpdatePurchaseStatusListConsumer(GoogleHelper helper){
    this.helper = helper;
  }

  public static Consumer create(GoogleHelper helper){
    return new UpdatePurchaseStatusListConsumer(helper);
  }

  @Override
  public void accept(@NonNull Object purchaseStatusList) throws Exception{
    GoogleHelper._lambda$updatePurchaseStatus$117(helper, (List) purchaseStatusList);
  }
}
