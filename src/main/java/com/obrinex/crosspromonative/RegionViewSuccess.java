/*
 * Consumer that calls NativePrepare.showRegion with the WebView captured at creation and each
 * emitted String. Create returns a new instance on every call.
 */
package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class RegionViewSuccess implements Consumer {

  private final WebView view;

  private RegionViewSuccess(WebView view) {

    super();

    this.view = view;
  }

  public static Consumer create(WebView view) {

    return new RegionViewSuccess(view);
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.showRegion(view, (String) object);
  }
}
