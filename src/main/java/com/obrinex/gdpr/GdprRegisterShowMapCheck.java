/*
 * RxJava Predicate over a Map, cast raw without type arguments, returning whatever
 * GDPRHandler._lambda$gdprRegisterShow$64 decides; a single static instance is reused.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class GdprRegisterShowMapCheck implements Predicate {
  private static final GdprRegisterShowMapCheck instance = new GdprRegisterShowMapCheck();

  private GdprRegisterShowMapCheck() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object map) throws Exception {
    return GDPRHandler._lambda$gdprRegisterShow$64((Map) map);
  }
}
