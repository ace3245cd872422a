/*
 * Forwards each GDPRParams received by this RxJava Consumer to
 * GDPRHandler._lambda$gdprRegisterShow$67 without any handler reference, so one static instance
 * serves all callers.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GdprRegisterShowParamsConsumer implements Consumer {
  private static final GdprRegisterShowParamsConsumer instance = new GdprRegisterShowParamsConsumer();

  private GdprRegisterShowParamsConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object params) throws Exception {
    GDPRHandler._lambda$gdprRegisterShow$67((GDPRParams) params);
  }
}
