/*
 * Maps each emitted Long through the static OfferActivity._lambda$null$56 and returns its result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

final class Null56Function implements Function {
  /**
   * No captured state, so one instance is reused.
   */
  private static final Null56Function instance = new Null56Function();

  private Null56Function() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return OfferActivity._lambda$null$56((Long) o);
  }
}
