/*
 * Maps each emitted List through OfferActivity._lambda$null$15, supplying the OfferActivity and
 * JSONObject bound by lambdaFactory$ as the first two arguments and returning the helper's result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONObject;

final class Null15Function implements Function {
  private final OfferActivity activity;

  private final JSONObject jsonObject;

  private Null15Function(OfferActivity activity, JSONObject jsonObject) {
    this.activity = activity;
    this.jsonObject = jsonObject;
  }

  public static Function lambdaFactory$(OfferActivity activity, JSONObject jsonObject) {
    return new Null15Function(activity, jsonObject);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A non-List item fails the cast with ClassCastException before the helper runs.
    return OfferActivity._lambda$null$15(activity, jsonObject, (List) o);
  }
}
