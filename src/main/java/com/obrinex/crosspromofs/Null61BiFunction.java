/*
 * Combines a Long and an Integer, in that argument order, through OfferActivity._lambda$null$61
 * and returns its result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.BiFunction;

final class Null61BiFunction implements BiFunction {
  /**
   * Stateless, so lambdaFactory$ returns this single shared instance.
   */
  private static final Null61BiFunction instance = new Null61BiFunction();

  private Null61BiFunction() {
  }

  public static BiFunction lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object o, Object o2) throws Exception {
    return OfferActivity._lambda$null$61((Long) o, (Integer) o2);
  }
}
