/*
 * Consumer bound to one GoogleHelper that passes that helper and each emitted PurchaseStatus to
 * GoogleHelper._lambda$createPurchaseStatus$132.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseStatus;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class CreatePurchaseStatusConsumer implements Consumer{
  private final GoogleHelper helper;

  private CreatePurchaseStatusConsumer(GoogleHelper helper){
    this.helper = helper;
  }

  /**
   * Each call builds a new instance, so every helper keeps its own binding.
   */
  public static Consumer create(GoogleHelper helper){
    return new CreatePurchaseStatusConsumer(helper);
  }

  @Override
  public void accept(@NonNull Object status) throws Exception{
    GoogleHelper._lambda$createPurchaseStatus$132(this.helper, (PurchaseStatus) status);
  }
}
