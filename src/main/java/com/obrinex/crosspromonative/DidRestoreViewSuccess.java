/*
 * Delivers each emitted String to NativePrepare.showDidRestore together with the WebView given to
 * create, which builds a fresh Consumer for every call.
 */
package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class DidRestoreViewSuccess implements Consumer {

  private final WebView view;

  private DidRestoreViewSuccess(WebView view) {

    super();

    this.view = view;
  }

  public static Consumer create(WebView view) {

    return new DidRestoreViewSuccess(view);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.showDidRestore(view, (String) object);
  }
}
