/*
 * Passes each List an RxJava stream emits to OfferActivity._lambda$null$11, together with the
 * OfferActivity bound by lambdaFactory$.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

import java.util.List;

final class Null11Consumer implements Consumer {
  /**
   * The consumer keeps this reference for its own lifetime and hands it to every accept call.
   */
  private final OfferActivity activity;

  private Null11Consumer(OfferActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(OfferActivity activity) {
    return new Null11Consumer(activity);
  }

  @Override
  public void accept(Object o) throws Exception {
    OfferActivity._lambda$null$11(activity, (List) o);
  }
}
