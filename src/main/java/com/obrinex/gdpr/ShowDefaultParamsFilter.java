/*
 * RxJava Predicate that returns GDPRHandler._lambda$showDefault$77 for the value cast to
 * GDPRParams; the single static instance carries no state and is shared.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Predicate;

final class ShowDefaultParamsFilter implements Predicate {
  private static final ShowDefaultParamsFilter instance = new ShowDefaultParamsFilter();

  private ShowDefaultParamsFilter() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object params) throws Exception {
    return GDPRHandler._lambda$showDefault$77((GDPRParams) params);
  }
}
