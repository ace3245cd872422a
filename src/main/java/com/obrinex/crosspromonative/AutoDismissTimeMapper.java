/*
 * Adapts NativePrepare.mapAutoDismissTimeForSpecialOffer to RxJava's Function by casting each item
 * to String, so a non-String item fails with ClassCastException.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

final class AutoDismissTimeMapper implements Function {

  private static final AutoDismissTimeMapper INSTANCE = new AutoDismissTimeMapper();

  private AutoDismissTimeMapper() {

    super();
  }

  public static Function create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object object) throws Exception {

    return NativePrepare.mapAutoDismissTimeForSpecialOffer((String) object);
  }
}
