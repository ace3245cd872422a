/*
 * Forwards each GDPRParams received by this RxJava Consumer to GDPRHandler._lambda$handleReady$10;
 * no handler is captured, so lambdaFactory$ returns one shared instance.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class HandleReadyParamsConsumer implements Consumer {
  private static final HandleReadyParamsConsumer instance = new HandleReadyParamsConsumer();

  private HandleReadyParamsConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object params) throws Exception {
    GDPRHandler._lambda$handleReady$10((GDPRParams) params);
  }
}
