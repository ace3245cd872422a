/*
 * Adapts an RxJava Consumer to OfferActivity._lambda$handleParams$72, passing the String and Map
 * bound by lambdaFactory$ ahead of each emitted JSONObject.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.json.JSONObject;

final class HandleParams72Consumer implements Consumer {
  private final String string;

  private final Map map;

  private HandleParams72Consumer(String string, Map map) {
    this.string = string;
    this.map = map;
  }

  public static Consumer lambdaFactory$(String string, Map map) {
    return new HandleParams72Consumer(string, map);
  }

  @Override
  public void accept(Object o) throws Exception {
    // Any item that is not a JSONObject fails this cast with ClassCastException before the helper
    // runs.
    OfferActivity._lambda$handleParams$72(string, map, (JSONObject) o);
  }
}
