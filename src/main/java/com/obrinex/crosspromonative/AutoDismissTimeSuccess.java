/*
 * Forwards each emitted String to NativePrepare.handleAutoDismissTimeForSpecialOffer as an RxJava
 * Consumer; it keeps no state, so create returns a single shared instance.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class AutoDismissTimeSuccess implements Consumer {

  private static final AutoDismissTimeSuccess INSTANCE = new AutoDismissTimeSuccess();

  private AutoDismissTimeSuccess() {

    super();
  }

  public static Consumer create() {

    return INSTANCE;
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleAutoDismissTimeForSpecialOffer((String) object);
  }
}
