/*
 * Maps each emitted JSONObject through OfferActivity._lambda$onCreate$13, passing the
 * OfferActivity captured by lambdaFactory$ first, and returns the helper's result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class OnCreate13Function implements Function {
  private final OfferActivity activity;

  private OnCreate13Function(OfferActivity activity) {
    this.activity = activity;
  }

  public static Function lambdaFactory$(OfferActivity activity) {
    return new OnCreate13Function(activity);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // The return type is Object, so the next operator receives the result without a type check
    // here.
    return OfferActivity._lambda$onCreate$13(activity, (JSONObject) o);
  }
}
