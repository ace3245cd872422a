/*
 * Maps each emitted Integer through OfferActivity._lambda$null$37 with the JSONArray captured at
 * creation, returning the helper's result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import org.json.JSONArray;

final class Null37Function implements Function {
  /**
   * The same array instance is handed to every apply call on this function.
   */
  private final JSONArray jsonArray;

  private Null37Function(JSONArray jsonArray) {
    this.jsonArray = jsonArray;
  }

  public static Function lambdaFactory$(JSONArray jsonArray) {
    return new Null37Function(jsonArray);
  }

  @Override
  public Object apply(Object o) throws Exception {
    return OfferActivity._lambda$null$37(jsonArray, (Integer) o);
  }
}
