/*
 * Passes each Boolean this RxJava Consumer receives to GDPRHandler._lambda$gdprRegisterRequest$58;
 * the instance is static and holds no state, so it can be shared across subscriptions.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GdprRegisterRequestResultConsumer implements Consumer {
  private static final GdprRegisterRequestResultConsumer instance = new GdprRegisterRequestResultConsumer();

  private GdprRegisterRequestResultConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    GDPRHandler._lambda$gdprRegisterRequest$58((Boolean) value);
  }
}
