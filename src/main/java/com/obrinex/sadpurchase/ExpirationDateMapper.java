/*
 * Function that fixes a GoogleHelper and a Purchase when created and maps each emitted
 * PurchaseProduct through GoogleHelper._lambda$getExpirationDate$151 with them.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.Purchase;
import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class ExpirationDateMapper implements Function{
  private final GoogleHelper helper;
  private final Purchase purchase;

  private ExpirationDateMapper(GoogleHelper helper, Purchase purchase){
    this.helper = helper;
    this.purchase = purchase;
  }

  public static Function create(GoogleHelper helper, Purchase purchase){
    return new ExpirationDateMapper(helper, purchase);
  }

  @Override
  public Object apply(@NonNull Object produ) throws Exception{
    // The same Purchase is used for every product this instance sees, so a different Purchase
    // needs a new instance from create().
    return GoogleHelper._lambda$getExpirationDate$151(this.helper, this.purchase, (PurchaseProduct) produ);
  }
}
