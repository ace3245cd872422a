/*
 * RxJava Predicate whose test result is exactly what GDPRHandler._lambda$gdprRegisterRequest$56
 * returns for the value cast to Boolean; one stateless instance is reused by every caller.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class GdprRegisterRequestFilter implements Predicate {
  private static final GdprRegisterRequestFilter instance = new GdprRegisterRequestFilter();

  private GdprRegisterRequestFilter() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    return GDPRHandler._lambda$gdprRegisterRequest$56((Boolean) value);
  }
}
