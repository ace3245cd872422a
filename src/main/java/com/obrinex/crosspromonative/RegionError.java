/*
 * Error Consumer that casts the signalled object to Throwable. It hands it to
 * NativePrepare.handleRegionError with the NativePrepare, WebView and Context captured at
 * construction.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class RegionError implements Consumer {

  private final NativePrepare prepare;

  private final WebView view;

  private final Context context;

  private RegionError(NativePrepare prepare, WebView view, Context context) {

    super();

    this.prepare = prepare;
    this.view = view;
    this.context = context;
  }

  /**
   * Builds a fresh instance on every call, unlike the stateless adapters.
   */
  public static Consumer create(NativePrepare prepare, WebView view, Context context) {

    return new RegionError(prepare, view, context);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleRegionError(prepare, view, context, (Throwable) object);
  }
}
