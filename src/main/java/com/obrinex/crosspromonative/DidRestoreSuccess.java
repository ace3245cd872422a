/*
 * Consumer that passes each emitted item, cast to String, to NativePrepare.handleDidRestore;
 * having no fields, it is shared as one instance.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class DidRestoreSuccess implements Consumer {

  private static final DidRestoreSuccess INSTANCE = new DidRestoreSuccess();

  private DidRestoreSuccess() {

    super();
  }

  public static Consumer create() {

    return INSTANCE;
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleDidRestore((String) object);
  }
}
