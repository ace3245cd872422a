/*
 * Forwards each emitted JSONObject to OfferActivity._lambda$null$68 after two captured values, a
 * JSONObject and then a Map, in the order lambdaFactory$ received them.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.json.JSONObject;

final class Null68Consumer implements Consumer {
  /**
   * Distinct from the emitted JSONObject, which arrives as the helper's third argument.
   */
  private final JSONObject jsonObject;

  private final Map map;

  private Null68Consumer(JSONObject jsonObject, Map map) {
    this.jsonObject = jsonObject;
    this.map = map;
  }

  public static Consumer lambdaFactory$(JSONObject jsonObject, Map map) {
    return new Null68Consumer(jsonObject, map);
  }

  @Override
  public void accept(Object o) throws Exception {
    OfferActivity._lambda$null$68(jsonObject, map, (JSONObject) o);
  }
}
