/*
 * Casts each received value to GDPRParams and passes it to GDPRHandler._lambda$handleReady$11 for
 * an RxJava Consumer; one stateless instance is shared by every caller.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class HandleReadyConsumer implements Consumer {
  private static final HandleReadyConsumer instance = new HandleReadyConsumer();

  private HandleReadyConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object params) throws Exception {
    GDPRHandler._lambda$handleReady$11((GDPRParams) params);
  }
}
