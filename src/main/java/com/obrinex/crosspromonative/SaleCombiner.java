/*
 * Stateless BiFunction that casts the first input to String and the second to Integer, then
 * returns NativePrepare.combineSale's result for them.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

final class SaleCombiner implements BiFunction {

  private static final SaleCombiner INSTANCE = new SaleCombiner();

  private SaleCombiner() {

    super();
  }

  public static BiFunction create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object firstObject, Object secondObject) throws Exception {

    return NativePrepare.combineSale((String) firstObject, (Integer) secondObject);
  }
}
