/*
 * RxJava Function mapping a Map to whatever GDPRHandler._lambda$gdprRegisterShow$65 returns, with
 * the input cast to a raw Map first; the static instance holds no state.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Function;

import java.util.Map;

final class GdprRegisterShowMapFunction implements Function {
  private static final GdprRegisterShowMapFunction instance = new GdprRegisterShowMapFunction();

  private GdprRegisterShowMapFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object map) throws Exception {
    return GDPRHandler._lambda$gdprRegisterShow$65((Map) map);
  }
}
