/*
 * RxJava Predicate bound to one GDPRHandler, returning GDPRHandler._lambda$showDefault$78
 * evaluated with that handler and the value cast to GDPRParams; each lambdaFactory$ call builds a
 * new instance.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Predicate;

final class ShowDefaultHandlerPredicate implements Predicate {
  private final GDPRHandler handler;

  private ShowDefaultHandlerPredicate(GDPRHandler handler) {
    this.handler = handler;
  }

  public static Predicate lambdaFactory$(GDPRHandler handler) {
    return new ShowDefaultHandlerPredicate(handler);
  }

  @Override
  public boolean test(Object params) throws Exception {
    return GDPRHandler._lambda$showDefault$78(handler, (GDPRParams) params);
  }
}
