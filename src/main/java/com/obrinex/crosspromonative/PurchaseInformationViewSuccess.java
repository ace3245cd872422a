/*
 * Consumer that passes each emitted String to NativePrepare.showPurchaseInformation using the
 * WebView given to create. Each call to create builds a separate instance bound to that view.
 */
package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class PurchaseInformationViewSuccess implements Consumer {

  private final WebView view;

  private PurchaseInformationViewSuccess(WebView view) {

    super();

    this.view = view;
  }

  public static Consumer create(WebView view) {

    return new PurchaseInformationViewSuccess(view);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.showPurchaseInformation(view, (String) object);
  }
}
