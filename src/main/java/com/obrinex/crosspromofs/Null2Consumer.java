/*
 * Forwards each emitted Long to OfferActivity._lambda$null$2 along with the OfferActivity and
 * Integer fixed when lambdaFactory$ built this consumer.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class Null2Consumer implements Consumer {
  private final OfferActivity activity;

  /**
   * Kept boxed and passed on unchanged, so a null given to lambdaFactory$ reaches the helper as
   * null.
   */
  private final Integer integer;

  private Null2Consumer(OfferActivity activity, Integer integer) {
    this.activity = activity;
    this.integer = integer;
  }

  public static Consumer lambdaFactory$(OfferActivity activity, Integer integer) {
    return new Null2Consumer(activity, integer);
  }

  @Override
  public void accept(Object o) throws Exception {
    OfferActivity._lambda$null$2(activity, integer, (Long) o);
  }
}
