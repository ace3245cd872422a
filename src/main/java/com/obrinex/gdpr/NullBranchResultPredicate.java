/*
 * RxJava Predicate whose answer is GDPRHandler._lambda$null$72 applied to the value cast to
 * Boolean; one static instance is reused everywhere.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class NullBranchResultPredicate implements Predicate {
  private static final NullBranchResultPredicate instance = new NullBranchResultPredicate();

  private NullBranchResultPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    return GDPRHandler._lambda$null$72((Boolean) value);
  }
}
