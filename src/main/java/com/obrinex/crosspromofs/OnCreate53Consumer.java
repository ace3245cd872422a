/*
 * Passes each emitted Integer to the static OfferActivity._lambda$onCreate$53.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OnCreate53Consumer implements Consumer {
  /**
   * Having no fields, it is shared as one instance.
   */
  private static final OnCreate53Consumer instance = new OnCreate53Consumer();

  private OnCreate53Consumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    OfferActivity._lambda$onCreate$53((Integer) o);
  }
}
