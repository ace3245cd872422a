/*
 * Filters a stream of Long values: OfferActivity._lambda$null$58, given the Integer captured at
 * creation and each item, decides whether that item passes.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Predicate;

final class Null58Predicate implements Predicate {
  private final Integer integer;

  private Null58Predicate(Integer integer) {
    this.integer = integer;
  }

  public static Predicate lambdaFactory$(Integer integer) {
    return new Null58Predicate(integer);
  }

  @Override
  public boolean test(Object o) throws Exception {
    return OfferActivity._lambda$null$58(integer, (Long) o);
  }
}
