/*
 * Stateless singleton RxJava Function that casts each item to String and returns whatever
 * NativePrepare.mapDidPurchase produces for it.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

final class DidPurchaseMapper implements Function {

  private static final DidPurchaseMapper
      INSTANCE =
      new DidPurchaseMapper();

  private DidPurchaseMapper() {

    super();
  }

  public static Function create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object object) throws Exception {

    return NativePrepare.mapDidPurchase((String) object);
  }
}
