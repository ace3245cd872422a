/*
 * Sends each error reaching this RxJava Consumer, cast to Throwable, to
 * GDPRHandler._lambda$gdprRegisterShow$62; lambdaFactory$ returns the same stateless instance
 * every time.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GdprRegisterShowErrorConsumer implements Consumer {
  private static final GdprRegisterShowErrorConsumer instance = new GdprRegisterShowErrorConsumer();

  private GdprRegisterShowErrorConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object error) throws Exception {
    GDPRHandler._lambda$gdprRegisterShow$62((Throwable) error);
  }
}
