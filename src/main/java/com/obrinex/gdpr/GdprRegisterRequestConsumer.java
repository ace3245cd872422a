/*
 * Casts each value this RxJava Consumer receives to Boolean and hands it to
 * GDPRHandler._lambda$gdprRegisterRequest$55; every lambdaFactory$ call returns the same stateless
 * instance.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GdprRegisterRequestConsumer implements Consumer {
  private static final GdprRegisterRequestConsumer instance = new GdprRegisterRequestConsumer();

  private GdprRegisterRequestConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    GDPRHandler._lambda$gdprRegisterRequest$55((Boolean) value);
  }
}
