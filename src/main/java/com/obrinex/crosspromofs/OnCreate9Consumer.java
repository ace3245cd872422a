/*
 * Passes each emitted android.util.Pair to the static OfferActivity._lambda$onCreate$9.
 */
package com.obrinex.crosspromofs;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class OnCreate9Consumer implements Consumer {
  /**
   * Having no fields, one shared instance serves every subscriber.
   */
  private static final OnCreate9Consumer instance = new OnCreate9Consumer();

  private OnCreate9Consumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    OfferActivity._lambda$onCreate$9((Pair) o);
  }
}
