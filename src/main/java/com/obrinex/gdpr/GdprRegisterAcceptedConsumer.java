/*
 * Adapts an RxJava Consumer to GDPRHandler._lambda$gdprRegisterAccepted$51 by casting each
 * received value to Boolean and forwarding it; one shared instance serves every caller.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GdprRegisterAcceptedConsumer implements Consumer {
  private static final GdprRegisterAcceptedConsumer instance = new GdprRegisterAcceptedConsumer();

  private GdprRegisterAcceptedConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object value) throws Exception {
    GDPRHandler._lambda$gdprRegisterAccepted$51((Boolean) value);
  }
}
