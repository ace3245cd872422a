/*
 * Passes each emitted JSONObject, after the Map bound at creation, to
 * OfferActivity._lambda$null$67.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.json.JSONObject;

final class Null67Consumer implements Consumer {
  /**
   * The same Map reference is handed to the helper on every accept call.
   */
  private final Map map;

  private Null67Consumer(Map map) {
    this.map = map;
  }

  public static Consumer lambdaFactory$(Map map) {
    return new Null67Consumer(map);
  }

  @Override
  public void accept(Object o) throws Exception {
    OfferActivity._lambda$null$67(map, (JSONObject) o);
  }
}
