/*
 * RxJava Consumer that passes each emitted String, together with the WebView fixed at creation, to
 * NativePrepare.showAutoDismissTimeForSpecialOffer. Because it holds a view, create builds a new
 * instance each time.
 */
package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class AutoDismissTimeViewSuccess implements Consumer {

  private final WebView view;

  private AutoDismissTimeViewSuccess(WebView view) {

    super();

    this.view = view;
  }

  public static Consumer create(WebView view) {

    return new AutoDismissTimeViewSuccess(view);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.showAutoDismissTimeForSpecialOffer(view, (String) object);
  }
}
