/*
 * Passes each GDPRParams this RxJava Consumer receives to GDPRHandler._lambda$showDefault$81; no
 * state is held, so one static instance is shared by every caller.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class ShowDefaultConsumer implements Consumer {
  private static final ShowDefaultConsumer instance = new ShowDefaultConsumer();

  private ShowDefaultConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object params) throws Exception {
    GDPRHandler._lambda$showDefault$81((GDPRParams) params);
  }
}
