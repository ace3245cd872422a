/*
 * Error Consumer that forwards the signalled Throwable to
 * NativePrepare.handlePreferencesDidChangeError, together with the NativePrepare, WebView and
 * Context it captured.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class PreferencesDidChangeError implements Consumer {

  private final NativePrepare prepare;

  private final WebView view;

  private final Context context;

  private PreferencesDidChangeError(NativePrepare prepare, WebView view,
      Context context) {

    super();

    this.prepare = prepare;
    this.view = view;
    this.context = context;
  }

  /**
   * Returns a new instance per call, because each holds its own three references; a non-Throwable
   * signal would fail the cast in accept.
   */
  public static Consumer create(NativePrepare prepare, WebView view, Context context) {

    return new PreferencesDidChangeError(prepare, view, context);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handlePreferencesDidChangeError(prepare, view, context, (Throwable) object);
  }
}
