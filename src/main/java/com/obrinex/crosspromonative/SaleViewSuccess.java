/*
 * Consumer that binds one WebView: each emitted String is passed with that view to
 * NativePrepare.showSale. Create builds a new instance per call.
 */
package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class SaleViewSuccess implements Consumer {

  private final WebView view;

  private SaleViewSuccess(WebView view) {

    super();

    this.view = view;
  }

  public static Consumer create(WebView view) {

    return new SaleViewSuccess(view);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.showSale(view, (String) object);
  }
}
