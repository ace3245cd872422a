/*
 * RxJava Predicate returning GDPRHandler._lambda$static$3 for the value cast to an Android
 * Activity; lambdaFactory$ always hands out the same instance.
 */
package com.obrinex.gdpr;

import android.app.Activity;

import io.reactivex.functions.Predicate;

final class StaticActivityFilter implements Predicate {
  private static final StaticActivityFilter instance = new StaticActivityFilter();

  private StaticActivityFilter() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object activity) throws Exception {
    return GDPRHandler._lambda$static$3((Activity) activity);
  }
}
