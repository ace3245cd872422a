/*
 * Error Consumer for RxJava that hands the received Throwable to
 * NativePrepare.handleDidRestoreError. It also passes the NativePrepare, WebView and Context fixed
 * at construction.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class DidRestoreError implements Consumer {

  private final NativePrepare prepare;

  private final WebView view;

  private final Context context;

  private DidRestoreError(NativePrepare prepare, WebView view, Context context) {

    super();

    this.prepare = prepare;
    this.view = view;
    this.context = context;
  }

  /**
   * Returns a new instance on each call, since the captured references belong to that instance.
   */
  public static Consumer create(NativePrepare prepare, WebView view, Context context) {

    return new DidRestoreError(prepare, view, context);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleDidRestoreError(prepare, view, context, (Throwable) object);
  }
}
