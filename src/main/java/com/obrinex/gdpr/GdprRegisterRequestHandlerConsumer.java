/*
 * Binds one GDPRHandler to an RxJava Consumer; each received value, cast to Boolean, goes with
 * that handler to GDPRHandler._lambda$gdprRegisterRequest$57, and every lambdaFactory$ call builds
 * a new wrapper.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GdprRegisterRequestHandlerConsumer implements Consumer {
  private final GDPRHandler handler;

  private GdprRegisterRequestHandlerConsumer(GDPRHandler handler) {
    this.handler = handler;
  }

  public static Consumer lambdaFactory$(GDPRHandler handler) {
    return new GdprRegisterRequestHandlerConsumer(handler);
  }

  @Override
  public void accept(Object value) throws Exception {
    GDPRHandler._lambda$gdprRegisterRequest$57(handler, (Boolean) value);
  }
}
