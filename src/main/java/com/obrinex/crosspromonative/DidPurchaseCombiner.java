/*
 * Stateless singleton BiFunction that casts its two inputs to a String and an Integer, in that
 * order. It hands them to NativePrepare.combineDidPurchase and returns its result.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

final class DidPurchaseCombiner implements BiFunction {

  private static final DidPurchaseCombiner INSTANCE = new DidPurchaseCombiner();

  private DidPurchaseCombiner() {

    super();
  }

  public static BiFunction create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object firstObject, Object secondObject) throws Exception {

    return NativePrepare.combineDidPurchase((String) firstObject, (Integer) secondObject);
  }
}
