/*
 * RxJava Predicate that tests an Android Activity through GDPRHandler._lambda$static$1; a value of
 * another type fails with ClassCastException before the handler is called.
 */
package com.obrinex.gdpr;

import android.app.Activity;

import io.reactivex.functions.Predicate;

final class StaticActivityPredicate implements Predicate {
  private static final StaticActivityPredicate instance = new StaticActivityPredicate();

  private StaticActivityPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object activity) throws Exception {
    return GDPRHandler._lambda$static$1((Activity) activity);
  }
}
