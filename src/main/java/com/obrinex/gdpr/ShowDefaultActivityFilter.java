/*
 * RxJava Predicate over an Android Activity, returning GDPRHandler._lambda$showDefault$70 for the
 * value cast to Activity; lambdaFactory$ always gives the same stateless instance.
 */
package com.obrinex.gdpr;

import android.app.Activity;

import io.reactivex.functions.Predicate;

final class ShowDefaultActivityFilter implements Predicate {
  private static final ShowDefaultActivityFilter instance = new ShowDefaultActivityFilter();

  private ShowDefaultActivityFilter() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object activity) throws Exception {
    return GDPRHandler._lambda$showDefault$70((Activity) activity);
  }
}
