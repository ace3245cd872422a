/*
 * Error Consumer that forwards the received Throwable to NativePrepare.handleSaleError, together
 * with the NativePrepare, WebView and Context captured at creation.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class SaleError implements Consumer {

  private final NativePrepare prepare;

  private final WebView view;

  private final Context context;

  private SaleError(NativePrepare prepare, WebView view, Context context) {

    super();

    this.prepare = prepare;
    this.view = view;
    this.context = context;
  }

  /**
   * Each call allocates a new instance holding these three references.
   */
  public static Consumer create(NativePrepare prepare, WebView view, Context context) {

    return new SaleError(prepare, view, context);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleSaleError(prepare, view, context, (Throwable) object);
  }
}
