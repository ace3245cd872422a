/*
 * Combines two Boolean emissions through GDPRHandler._lambda$gdprRegisterRequest$54 for an RxJava
 * BiFunction, keeping the argument order first then second; the single static instance holds no
 * state.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.BiFunction;

final class GdprRegisterRequestCombiner implements BiFunction {
  private static final GdprRegisterRequestCombiner instance = new GdprRegisterRequestCombiner();

  private GdprRegisterRequestCombiner() {
  }

  public static BiFunction lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object first, Object second) throws Exception {
    return GDPRHandler._lambda$gdprRegisterRequest$54((Boolean) first, (Boolean) second);
  }
}
