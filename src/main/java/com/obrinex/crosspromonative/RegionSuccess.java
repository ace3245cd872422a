/*
 * Shared Consumer that passes each emitted item, cast to String, to NativePrepare.handleRegion and
 * keeps no state of its own.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class RegionSuccess implements Consumer {

  private static final RegionSuccess INSTANCE = new RegionSuccess();

  private RegionSuccess() {

    super();
  }

  public static Consumer create() {

    return INSTANCE;
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleRegion((String) object);
  }
}
