/*
 * Forwards each emitted android.util.Pair to OfferActivity._lambda$null$62, preceded by the
 * OfferActivity and Integer bound when lambdaFactory$ created this consumer.
 */
package com.obrinex.crosspromofs;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class Null62Consumer implements Consumer {
  private final OfferActivity activity;

  private final Integer integer;

  private Null62Consumer(OfferActivity activity, Integer integer) {
    this.activity = activity;
    this.integer = integer;
  }

  public static Consumer lambdaFactory$(OfferActivity activity, Integer integer) {
    return new Null62Consumer(activity, integer);
  }

  @Override
  public void accept(Object o) throws Exception {
    // The Pair is raw, so the types of its two elements are not checked here.
    OfferActivity._lambda$null$62(activity, integer, (Pair) o);
  }
}
