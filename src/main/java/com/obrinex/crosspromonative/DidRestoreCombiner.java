/*
 * BiFunction that forwards its first input as a String and its second as an Integer to
 * NativePrepare.combineDidRestore. One stateless instance is shared through create.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

final class DidRestoreCombiner implements BiFunction {

  private static final DidRestoreCombiner INSTANCE = new DidRestoreCombiner();

  private DidRestoreCombiner() {

    super();
  }

  public static BiFunction create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object firstObject, Object secondObject) throws Exception {

    return NativePrepare.combineDidRestore((String) firstObject, (Integer) secondObject);
  }
}
