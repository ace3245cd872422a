/*
 * RxJava Predicate returning GDPRHandler._lambda$gdprRegisterShow$61 evaluated on the value cast
 * to a raw Map; a value of another type fails with ClassCastException before delegation.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class GdprRegisterShowMapPredicate implements Predicate {
  private static final GdprRegisterShowMapPredicate instance = new GdprRegisterShowMapPredicate();

  private GdprRegisterShowMapPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object map) throws Exception {
    return GDPRHandler._lambda$gdprRegisterShow$61((Map) map);
  }
}
