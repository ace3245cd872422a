/*
 * Forwards each error reaching this RxJava Consumer, cast to Throwable, to
 * GDPRHandler._lambda$gdprRegisterRequest$59; the shared instance from lambdaFactory$ carries no
 * state.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GdprRegisterRequestErrorConsumer implements Consumer {
  private static final GdprRegisterRequestErrorConsumer instance = new GdprRegisterRequestErrorConsumer();

  private GdprRegisterRequestErrorConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object error) throws Exception {
    GDPRHandler._lambda$gdprRegisterRequest$59((Throwable) error);
  }
}
