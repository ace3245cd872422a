/*
 * RxJava Predicate answering with GDPRHandler._lambda$showDefault$76 on the value cast to
 * GDPRParams; lambdaFactory$ returns the same stateless instance for every caller.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Predicate;

final class ShowDefaultParamsPredicate implements Predicate {
  private static final ShowDefaultParamsPredicate instance = new ShowDefaultParamsPredicate();

  private ShowDefaultParamsPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object params) throws Exception {
    return GDPRHandler._lambda$showDefault$76((GDPRParams) params);
  }
}
