/*
 * Casts each received value to a raw Map and passes it to GDPRHandler._lambda$gdprRegisterShow$60
 * for an RxJava Consumer; one stateless instance is shared by all callers.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class GdprRegisterShowMapConsumer implements Consumer {
  private static final GdprRegisterShowMapConsumer instance = new GdprRegisterShowMapConsumer();

  private GdprRegisterShowMapConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object map) throws Exception {
    GDPRHandler._lambda$gdprRegisterShow$60((Map) map);
  }
}
