/*
 * Sends each error delivered to this RxJava Consumer, cast to Throwable, to
 * GDPRHandler._lambda$gdprRegisterShow$68; lambdaFactory$ always returns the same stateless
 * instance.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GdprRegisterShowThrowableConsumer implements Consumer {
  private static final GdprRegisterShowThrowableConsumer instance = new GdprRegisterShowThrowableConsumer();

  private GdprRegisterShowThrowableConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object error) throws Exception {
    GDPRHandler._lambda$gdprRegisterShow$68((Throwable) error);
  }
}
