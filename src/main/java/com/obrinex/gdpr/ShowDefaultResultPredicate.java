/*
 * RxJava Predicate on a Boolean, returning GDPRHandler._lambda$showDefault$75 for the cast value;
 * one stateless static instance is shared by all callers.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class ShowDefaultResultPredicate implements Predicate {
  private static final ShowDefaultResultPredicate instance = new ShowDefaultResultPredicate();

  private ShowDefaultResultPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    return GDPRHandler._lambda$showDefault$75((Boolean) value);
  }
}
