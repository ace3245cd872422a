/*
 * Shared, stateless Consumer that casts each emitted item to String and passes it to
 * NativePrepare.handlePreferencesDidChange, returning nothing to the stream.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class PreferencesDidChangeSuccess implements Consumer {

  private static final PreferencesDidChangeSuccess INSTANCE = new PreferencesDidChangeSuccess();

  private PreferencesDidChangeSuccess() {

    super();
  }

  public static Consumer create() {

    return INSTANCE;
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handlePreferencesDidChange((String) object);
  }
}
