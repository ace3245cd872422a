/*
 * Maps each String item through NativePrepare.mapDidRestore as an RxJava Function. A single
 * stateless instance is reused, and a non-String item raises ClassCastException.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

final class DidRestoreMapper implements Function {

  private static final DidRestoreMapper
      INSTANCE =
      new DidRestoreMapper();

  private DidRestoreMapper() {

    super();
  }

  public static Function create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object object) throws Exception {

    return NativePrepare.mapDidRestore((String) object);
  }
}
