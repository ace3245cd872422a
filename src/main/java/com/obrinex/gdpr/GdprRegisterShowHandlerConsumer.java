/*
 * Ties a GDPRHandler to an RxJava Consumer: every GDPRParams received is forwarded with that
 * handler to GDPRHandler._lambda$gdprRegisterShow$66, and each lambdaFactory$ call creates a fresh
 * wrapper, so different handlers never share one.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GdprRegisterShowHandlerConsumer implements Consumer {
  private final GDPRHandler handler;

  private GdprRegisterShowHandlerConsumer(GDPRHandler handler) {
    this.handler = handler;
  }

  public static Consumer lambdaFactory$(GDPRHandler handler) {
    return new GdprRegisterShowHandlerConsumer(handler);
  }

  @Override
  public void accept(Object params) throws Exception {
    GDPRHandler._lambda$gdprRegisterShow$66(handler, (GDPRParams) params);
  }
}
