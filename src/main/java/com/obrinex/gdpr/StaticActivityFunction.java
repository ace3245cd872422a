/*
 * RxJava Function mapping an Android Activity to whatever GDPRHandler._lambda$static$2 returns;
 * the single static instance holds no state and is shared.
 */
package com.obrinex.gdpr;

import android.app.Activity;

import io.reactivex.functions.Function;

final class StaticActivityFunction implements Function {
  private static final StaticActivityFunction instance = new StaticActivityFunction();

  private StaticActivityFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object activity) throws Exception {
    return GDPRHandler._lambda$static$2((Activity) activity);
  }
}
