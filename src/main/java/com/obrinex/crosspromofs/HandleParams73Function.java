/*
 * Maps each JSONObject an RxJava stream emits through OfferActivity._lambda$handleParams$73 and
 * returns the helper's result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class HandleParams73Function implements Function {
  /**
   * Holds no captured state, so lambdaFactory$ hands every caller this one shared instance.
   */
  private static final HandleParams73Function instance = new HandleParams73Function();

  private HandleParams73Function() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return OfferActivity._lambda$handleParams$73((JSONObject) o);
  }
}
