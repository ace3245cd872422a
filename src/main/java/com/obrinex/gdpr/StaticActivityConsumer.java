/*
 * Casts each value to an Android Activity and passes it to GDPRHandler._lambda$static$0 for an
 * RxJava Consumer; one shared stateless instance is reused.
 */
package com.obrinex.gdpr;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class StaticActivityConsumer implements Consumer {
  private static final StaticActivityConsumer instance = new StaticActivityConsumer();

  private StaticActivityConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object activity) throws Exception {
    GDPRHandler._lambda$static$0((Activity) activity);
  }
}
