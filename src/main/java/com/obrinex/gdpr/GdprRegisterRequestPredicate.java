/*
 * RxJava Predicate that answers with GDPRHandler._lambda$gdprRegisterRequest$53 applied to the
 * value cast to Boolean; lambdaFactory$ always returns one shared instance.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class GdprRegisterRequestPredicate implements Predicate {
  private static final GdprRegisterRequestPredicate instance = new GdprRegisterRequestPredicate();

  private GdprRegisterRequestPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    return GDPRHandler._lambda$gdprRegisterRequest$53((Boolean) value);
  }
}
