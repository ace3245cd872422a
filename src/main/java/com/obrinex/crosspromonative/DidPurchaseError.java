/*
 * RxJava error Consumer that casts the signalled object to Throwable. It passes it to
 * NativePrepare.handleDidPurchaseError along with the NativePrepare, WebView and Context it was
 * created with.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class DidPurchaseError implements Consumer {

  private final NativePrepare prepare;

  private final WebView view;

  private final Context context;

  /**
   * The fields are final and set once here, so each instance keeps the same three references for
   * its whole life.
   */
  private DidPurchaseError(NativePrepare prepare, WebView view, Context context) {

    super();

    this.prepare = prepare;
    this.view = view;
    this.context = context;
  }

  public static Consumer create(NativePrepare prepare, WebView view, Context context) {

    return new DidPurchaseError(prepare, view, context);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleDidPurchaseError(prepare, view, context, (Throwable) object);
  }
}
