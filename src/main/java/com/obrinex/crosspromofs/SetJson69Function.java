/*
 * Maps each emitted Map through OfferActivity._lambda$setJson$69, passing the JSONObject captured
 * by lambdaFactory$ first, and returns the helper's result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import java.util.Map;

import org.json.JSONObject;

final class SetJson69Function implements Function {
  private final JSONObject jsonObject;

  private SetJson69Function(JSONObject jsonObject) {
    this.jsonObject = jsonObject;
  }

  public static Function lambdaFactory$(JSONObject jsonObject) {
    return new SetJson69Function(jsonObject);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A non-Map item fails this cast before the helper runs.
    return OfferActivity._lambda$setJson$69(jsonObject, (Map) o);
  }
}
