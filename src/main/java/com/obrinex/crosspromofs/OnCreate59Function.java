/*
 * Maps each emitted Integer through OfferActivity._lambda$onCreate$59, passing the OfferActivity
 * captured by lambdaFactory$ first, and returns the helper's result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

final class OnCreate59Function implements Function {
  private final OfferActivity activity;

  private OnCreate59Function(OfferActivity activity) {
    this.activity = activity;
  }

  public static Function lambdaFactory$(OfferActivity activity) {
    return new OnCreate59Function(activity);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A non-Integer item throws here.
    return OfferActivity._lambda$onCreate$59(activity, (Integer) o);
  }
}
