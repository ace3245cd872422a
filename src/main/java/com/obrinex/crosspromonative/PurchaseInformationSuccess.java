/*
 * Consumer that hands each emitted String to NativePrepare.handlePurchaseInformation. As it has no
 * fields, create hands out one shared instance instead of allocating a new one.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class PurchaseInformationSuccess implements Consumer {

  private static final
  PurchaseInformationSuccess
      INSTANCE =
      new PurchaseInformationSuccess();

  private PurchaseInformationSuccess() {

    super();
  }

  public static Consumer create() {

    return INSTANCE;
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handlePurchaseInformation((String) object);
  }
}
