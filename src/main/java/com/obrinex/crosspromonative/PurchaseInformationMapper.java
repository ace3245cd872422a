/*
 * Function that casts each item to String and returns what NativePrepare.mapPurchaseInformation
 * makes of it. It holds no state, so create always returns the same instance.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

final class PurchaseInformationMapper implements Function {

  private static final
  PurchaseInformationMapper
      INSTANCE =
      new PurchaseInformationMapper();

  private PurchaseInformationMapper() {

    super();
  }

  public static Function create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object object) throws Exception {

    return NativePrepare.mapPurchaseInformation((String) object);
  }
}
