/*
 * Hands each emitted Long, with the OfferActivity bound by lambdaFactory$, to
 * OfferActivity._lambda$null$57.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class Null57Consumer implements Consumer {
  private final OfferActivity activity;

  private Null57Consumer(OfferActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(OfferActivity activity) {
    return new Null57Consumer(activity);
  }

  @Override
  public void accept(Object o) throws Exception {
    // A null item passes this cast unchanged; any non-Long item throws ClassCastException.
    OfferActivity._lambda$null$57(activity, (Long) o);
  }
}
