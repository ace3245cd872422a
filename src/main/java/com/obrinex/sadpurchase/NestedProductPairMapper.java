/*
 * Function that fixes two PurchaseProduct values at creation and maps each emitted List through
 * GoogleHelper._lambda$null$102. It passes outerProduct, then outerOtherProduct, then the list.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

final class NestedProductPairMapper implements Function {
  private final PurchaseProduct outerProduct;
  private final PurchaseProduct outerOtherProduct;

  private NestedProductPairMapper(PurchaseProduct outerProduct, PurchaseProduct outerOtherProduct){
    this.outerProduct = outerProduct;
    this.outerOtherProduct = outerOtherProduct;
  }

  public static Function create(PurchaseProduct outerProduct, PurchaseProduct outerOtherProduct){
    return new NestedProductPairMapper(outerProduct, outerOtherProduct);
  }

  @Override
  public Object apply(@NonNull Object purchases) throws Exception{
    // Argument order matters: swapping the two fields here would pass each product in the other's
    // position.
    return GoogleHelper._lambda$null$102(this.outerProduct, this.outerOtherProduct, (List)purchases);
  }
}
