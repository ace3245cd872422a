/*
 * Maps each emitted Integer through OfferActivity._lambda$onCreate$64, passing the OfferActivity
 * captured by lambdaFactory$ first, and returns the helper's result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

final class OnCreate64Function implements Function {
  private final OfferActivity activity;

  private OnCreate64Function(OfferActivity activity) {
    this.activity = activity;
  }

  public static Function lambdaFactory$(OfferActivity activity) {
    return new OnCreate64Function(activity);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A non-Integer item throws here.
    return OfferActivity._lambda$onCreate$64(activity, (Integer) o);
  }
}
