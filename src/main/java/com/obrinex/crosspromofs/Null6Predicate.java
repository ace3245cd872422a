/*
 * Tests each emitted Map by calling OfferActivity._lambda$null$6 with the String captured at
 * creation; the helper's boolean decides whether the item passes.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class Null6Predicate implements Predicate {
  private final String string;

  private Null6Predicate(String string) {
    this.string = string;
  }

  public static Predicate lambdaFactory$(String string) {
    return new Null6Predicate(string);
  }

  @Override
  public boolean test(Object o) throws Exception {
    return OfferActivity._lambda$null$6(string, (Map) o);
  }
}
