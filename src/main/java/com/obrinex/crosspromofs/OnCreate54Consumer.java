/*
 * Forwards each emitted Integer, with the OfferActivity bound by lambdaFactory$, to
 * OfferActivity._lambda$onCreate$54.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OnCreate54Consumer implements Consumer {
  private final OfferActivity activity;

  private OnCreate54Consumer(OfferActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(OfferActivity activity) {
    return new OnCreate54Consumer(activity);
  }

  @Override
  public void accept(Object o) throws Exception {
    // A non-Integer item fails this cast before the helper runs.
    OfferActivity._lambda$onCreate$54(activity, (Integer) o);
  }
}
