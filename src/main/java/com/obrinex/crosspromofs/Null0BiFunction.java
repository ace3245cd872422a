/*
 * Combines two emitted values, both cast to Activity, through OfferActivity._lambda$null$0 and
 * returns the result as an RxJava BiFunction.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.BiFunction;

final class Null0BiFunction implements BiFunction {
  /**
   * Stateless, so this single instance is reused.
   */
  private static final Null0BiFunction instance = new Null0BiFunction();

  private Null0BiFunction() {
  }

  public static BiFunction lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object o, Object o2) throws Exception {
    return OfferActivity._lambda$null$0((Activity) o, (Activity) o2);
  }
}
