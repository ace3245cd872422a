/*
 * Consumer that fixes a GoogleHelper and a Purchase at creation. For each emitted PurchaseStatus
 * it calls GoogleHelper._lambda$createPurchaseStatus$133 with all three.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.Purchase;
import com.obrinex.sadpurchase.structs.PurchaseStatus;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class CreatePurchaseStatusWithPurchaseConsumer implements Consumer{
  private final GoogleHelper helper;
  private final Purchase purchase;

  private CreatePurchaseStatusWithPurchaseConsumer(GoogleHelper helper, Purchase purchase){
    this.helper = helper;
    this.purchase = purchase;
  }

  /**
   * Each call makes a new instance, so each subscription carries the Purchase it was built for;
   * both references are final.
   */
  public static Consumer create(GoogleHelper helper, Purchase purchase){
    return new CreatePurchaseStatusWithPurchaseConsumer(helper, purchase);
  }

  @Override
  public void accept(@NonNull Object status) throws Exception{
    GoogleHelper._lambda$createPurchaseStatus$133(helper, this.purchase, (PurchaseStatus) status);
  }
}
