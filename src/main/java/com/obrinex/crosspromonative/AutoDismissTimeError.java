/*
 * Turns an RxJava error signal into a call to
 * NativePrepare.handleAutoDismissTimeForSpecialOfferError. It passes along the NativePrepare,
 * WebView and Context captured at creation, together with the Throwable.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class AutoDismissTimeError implements Consumer {

  private final NativePrepare prepare;

  private final WebView view;

  private final Context context;

  /**
   * Unlike the stateless adapters, each create call returns a fresh instance holding its own three
   * references.
   */
  private AutoDismissTimeError(NativePrepare prepare, WebView view, Context context) {

    super();

    this.prepare = prepare;
    this.view = view;
    this.context = context;
  }

  public static Consumer create(NativePrepare prepare, WebView view, Context context) {

    return new AutoDismissTimeError(prepare, view, context);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleAutoDismissTimeForSpecialOfferError(prepare, view, context,
        (Throwable) object);
  }
}
