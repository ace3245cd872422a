/*
 * Routes errors delivered to this RxJava Consumer into
 * GDPRHandler._lambda$gdprRegisterAccepted$52, casting each to Throwable; a non-Throwable value
 * raises ClassCastException before anything is forwarded.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GdprRegisterAcceptedErrorConsumer implements Consumer {
  private static final GdprRegisterAcceptedErrorConsumer instance = new GdprRegisterAcceptedErrorConsumer();

  private GdprRegisterAcceptedErrorConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object error) throws Exception {
    GDPRHandler._lambda$gdprRegisterAccepted$52((Throwable) error);
  }
}
