/*
 * Tests an Android Activity for an RxJava Predicate by casting the value and returning
 * GDPRHandler._lambda$showDefault$69; a non-Activity value raises ClassCastException before
 * delegation.
 */
package com.obrinex.gdpr;

import android.app.Activity;

import io.reactivex.functions.Predicate;

final class ShowDefaultActivityPredicate implements Predicate {
  private static final ShowDefaultActivityPredicate instance = new ShowDefaultActivityPredicate();

  private ShowDefaultActivityPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object activity) throws Exception {
    return GDPRHandler._lambda$showDefault$69((Activity) activity);
  }
}
