/*
 * Forwards each emitted String, with the OfferActivity bound by lambdaFactory$, to
 * OfferActivity._lambda$onCreate$10.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OnCreate10Consumer implements Consumer {
  private final OfferActivity activity;

  private OnCreate10Consumer(OfferActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(OfferActivity activity) {
    return new OnCreate10Consumer(activity);
  }

  @Override
  public void accept(Object o) throws Exception {
    // A non-String item fails this cast before the helper runs.
    OfferActivity._lambda$onCreate$10(activity, (String) o);
  }
}
