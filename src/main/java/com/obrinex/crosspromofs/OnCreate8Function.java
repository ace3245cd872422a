/*
 * Maps each emitted Map through OfferActivity._lambda$onCreate$8, passing the OfferActivity
 * captured by lambdaFactory$ first, and returns the helper's result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import java.util.Map;

final class OnCreate8Function implements Function {
  private final OfferActivity activity;

  private OnCreate8Function(OfferActivity activity) {
    this.activity = activity;
  }

  public static Function lambdaFactory$(OfferActivity activity) {
    return new OnCreate8Function(activity);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A non-Map item fails this cast with ClassCastException.
    return OfferActivity._lambda$onCreate$8(activity, (Map) o);
  }
}
