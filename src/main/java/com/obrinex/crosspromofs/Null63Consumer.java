/*
 * Forwards each emitted Pair, with the OfferActivity captured by lambdaFactory$, to
 * OfferActivity._lambda$null$63.
 */
package com.obrinex.crosspromofs;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class Null63Consumer implements Consumer {
  private final OfferActivity activity;

  private Null63Consumer(OfferActivity activity) {
    this.activity = activity;
  }

  public static Consumer lambdaFactory$(OfferActivity activity) {
    return new Null63Consumer(activity);
  }

  @Override
  public void accept(Object o) throws Exception {
    // The Pair is raw, so its element types are not checked here.
    OfferActivity._lambda$null$63(activity, (Pair) o);
  }
}
