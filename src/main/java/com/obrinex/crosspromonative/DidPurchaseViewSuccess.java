/*
 * Consumer bound to one WebView: each emitted String goes with that view to
 * NativePrepare.showDidPurchase. Create returns a new instance per call rather than a shared one.
 */
package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class DidPurchaseViewSuccess implements Consumer {

  private final WebView view;

  private DidPurchaseViewSuccess(WebView view) {

    super();

    this.view = view;
  }

  public static Consumer create(WebView view) {

    return new DidPurchaseViewSuccess(view);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.showDidPurchase(view, (String) object);
  }
}
