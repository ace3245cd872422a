/*
 * Forwards each GDPRParams received by this RxJava Consumer to GDPRHandler._lambda$showDefault$79;
 * lambdaFactory$ returns one shared instance that holds no state.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class ShowDefaultParamsConsumer implements Consumer {
  private static final ShowDefaultParamsConsumer instance = new ShowDefaultParamsConsumer();

  private ShowDefaultParamsConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object params) throws Exception {
    GDPRHandler._lambda$showDefault$79((GDPRParams) params);
  }
}
