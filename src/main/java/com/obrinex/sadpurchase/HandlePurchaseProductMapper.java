/*
 * Function that binds a GoogleHelper and a Purchase at creation and maps each emitted
 * PurchaseProduct through GoogleHelper._lambda$handlePurchase$126 with them.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.Purchase;
import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

final class HandlePurchaseProductMapper implements Function{
  private final GoogleHelper helper;
  private final Purchase purchase;

  private HandlePurchaseProductMapper(GoogleHelper helper, Purchase purchase){
    this.helper = helper;
    this.purchase = purchase;
  }

  public static Function create(GoogleHelper helper, Purchase purchase){
    return new HandlePurchaseProductMapper(helper, purchase);
  }

  @Override
  public Object apply(@NonNull Object prod) throws Exception{
    // An item that is not a PurchaseProduct fails the cast with ClassCastException, which RxJava
    // delivers downstream as an error.
    return GoogleHelper._lambda$handlePurchase$126(this.helper, this.purchase, (PurchaseProduct) prod);
  }
}
