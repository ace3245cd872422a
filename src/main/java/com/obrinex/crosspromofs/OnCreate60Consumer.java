/*
 * Forwards each emitted Long, with the OfferActivity bound by lambdaFactory$, to
 * OfferActivity._lambda$onCreate$60.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OnCreate60Consumer implements Consumer {
  private final OfferActivity activity;

  private OnCreate60Consumer(OfferActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(OfferActivity activity) {
    return new OnCreate60Consumer(activity);
  }

  @Override
  public void accept(Object o) throws Exception {
    // A non-Long item fails this cast before the helper runs.
    OfferActivity._lambda$onCreate$60(activity, (Long) o);
  }
}
