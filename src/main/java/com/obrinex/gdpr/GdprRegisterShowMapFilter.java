/*
 * RxJava Predicate that tests a Map by delegating to GDPRHandler._lambda$gdprRegisterShow$63 and
 * returning its result unchanged; lambdaFactory$ hands out one shared instance.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class GdprRegisterShowMapFilter implements Predicate {
  private static final GdprRegisterShowMapFilter instance = new GdprRegisterShowMapFilter();

  private GdprRegisterShowMapFilter() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object map) throws Exception {
    return GDPRHandler._lambda$gdprRegisterShow$63((Map) map);
  }
}
