/*
 * Maps each emitted Activity through OfferActivity._lambda$null$1, passing the OfferActivity
 * captured by lambdaFactory$ first, and returns the helper's result.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.Function;

final class Null1Function implements Function {
  private final OfferActivity activity;

  private Null1Function(OfferActivity activity) {
    this.activity = activity;
  }

  public static Function lambdaFactory$(OfferActivity activity) {
    return new Null1Function(activity);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // An item that is not an Activity makes this cast throw.
    return OfferActivity._lambda$null$1(activity, (Activity) o);
  }
}
