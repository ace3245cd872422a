/*
 * Handler-bound RxJava Consumer: each GDPRParams is forwarded with the captured GDPRHandler to
 * GDPRHandler._lambda$showDefault$80, and lambdaFactory$ creates a new wrapper for every call.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class ShowDefaultHandlerConsumer implements Consumer {
  private final GDPRHandler handler;

  private ShowDefaultHandlerConsumer(GDPRHandler handler) {
    this.handler = handler;
  }

  public static Consumer lambdaFactory$(GDPRHandler handler) {
    return new ShowDefaultHandlerConsumer(handler);
  }

  @Override
  public void accept(Object params) throws Exception {
    GDPRHandler._lambda$showDefault$80(handler, (GDPRParams) params);
  }
}
