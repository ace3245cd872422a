/*
 * Shared RxJava Consumer that casts each emitted item to String and passes it to
 * NativePrepare.handleDidPurchase. It returns nothing and keeps no state.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class DidPurchaseSuccess implements Consumer {

  private static final DidPurchaseSuccess INSTANCE = new DidPurchaseSuccess();

  private DidPurchaseSuccess() {

    super();
  }

  public static Consumer create() {

    return INSTANCE;
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleDidPurchase((String) object);
  }
}
