/*
 * Forwards each emitted JSONObject to OfferActivity._lambda$setJson$70 as the fourth argument,
 * after three values captured by lambdaFactory$: a JSONObject, a String and a second JSONObject.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class SetJson70Consumer implements Consumer {
  private final JSONObject jsonObject;

  private final String string;

  /**
   * Kept apart from jsonObject; swapping the two arguments to lambdaFactory$ changes which object
   * the helper receives first and which third.
   */
  private final JSONObject jsonObject1;

  private SetJson70Consumer(JSONObject jsonObject, String string, JSONObject jsonObject1) {
    this.jsonObject = jsonObject;
    this.string = string;
    this.jsonObject1 = jsonObject1;
  }

  public static Consumer lambdaFactory$(JSONObject jsonObject, String string, JSONObject jsonObject1) {
    return new SetJson70Consumer(jsonObject, string, jsonObject1);
  }

  @Override
  public void accept(Object o) throws Exception {
    OfferActivity._lambda$setJson$70(jsonObject, string, jsonObject1, (JSONObject) o);
  }
}
