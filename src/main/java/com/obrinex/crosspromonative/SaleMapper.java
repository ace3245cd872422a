/*
 * Reused Function that casts each item to String and returns whatever NativePrepare.mapSale
 * produces, holding no state of its own.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

final class SaleMapper implements Function {

  private static final SaleMapper INSTANCE = new SaleMapper();

  private SaleMapper() {

    super();
  }

  public static Function create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object object) throws Exception {

    return NativePrepare.mapSale((String) object);
  }
}
