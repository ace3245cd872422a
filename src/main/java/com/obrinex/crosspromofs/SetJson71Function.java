/*
 * Maps each emitted JSONObject through OfferActivity._lambda$setJson$71, passing the JSONObject
 * captured by lambdaFactory$ first, and returns the helper's result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class SetJson71Function implements Function {
  private final JSONObject jsonObject;

  private SetJson71Function(JSONObject jsonObject) {
    this.jsonObject = jsonObject;
  }

  public static Function lambdaFactory$(JSONObject jsonObject) {
    return new SetJson71Function(jsonObject);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // The captured object and the emitted one are separate arguments; a non-JSONObject item fails
    // the cast.
    return OfferActivity._lambda$setJson$71(jsonObject, (JSONObject) o);
  }
}
