/*
 * Handler-bound RxJava Consumer: each GDPRParams is passed with the captured GDPRHandler to
 * GDPRHandler._lambda$handleReady$13, and lambdaFactory$ builds a separate wrapper per call, so
 * handlers are never mixed.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class HandleReadyHandlerParamsConsumer implements Consumer {
  private final GDPRHandler handler;

  private HandleReadyHandlerParamsConsumer(GDPRHandler handler) {
    this.handler = handler;
  }

  public static Consumer lambdaFactory$(GDPRHandler handler) {
    return new HandleReadyHandlerParamsConsumer(handler);
  }

  @Override
  public void accept(Object params) throws Exception {
    GDPRHandler._lambda$handleReady$13(handler, (GDPRParams) params);
  }
}
