/*
 * Shared Consumer that casts each emitted item to String and passes it to
 * NativePrepare.handleSale, returning nothing.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class SaleSuccess implements Consumer {

  private static final SaleSuccess INSTANCE = new SaleSuccess();

  private SaleSuccess() {

    super();
  }

  public static Consumer create() {

    return INSTANCE;
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleSale((String) object);
  }
}
