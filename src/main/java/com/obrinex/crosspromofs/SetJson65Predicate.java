/*
 * Filters emitted Map values, keeping those for which the static OfferActivity._lambda$setJson$65
 * returns true.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class SetJson65Predicate implements Predicate {
  /**
   * No captured state, so a single instance is reused.
   */
  private static final SetJson65Predicate instance = new SetJson65Predicate();

  private SetJson65Predicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    return OfferActivity._lambda$setJson$65((Map) o);
  }
}
