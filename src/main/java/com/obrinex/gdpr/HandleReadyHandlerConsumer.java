/*
 * Binds a GDPRHandler to an RxJava Consumer so each GDPRParams reaches
 * GDPRHandler._lambda$handleReady$12 together with that handler; lambdaFactory$ creates a new
 * wrapper on every call, keeping handlers apart.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class HandleReadyHandlerConsumer implements Consumer {
  private final GDPRHandler handler;

  private HandleReadyHandlerConsumer(GDPRHandler handler) {
    this.handler = handler;
  }

  public static Consumer lambdaFactory$(GDPRHandler handler) {
    return new HandleReadyHandlerConsumer(handler);
  }

  @Override
  public void accept(Object params) throws Exception {
    GDPRHandler._lambda$handleReady$12(handler, (GDPRParams) params);
  }
}
