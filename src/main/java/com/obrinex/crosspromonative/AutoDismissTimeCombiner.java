/*
 * Adapts NativePrepare.combineAutoDismissTimeForSpecialOffer to RxJava's two-argument BiFunction.
 * It casts the first input to String and the second to Integer.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

final class AutoDismissTimeCombiner implements BiFunction {

  /**
   * Holds no state, so one shared instance serves every caller of create.
   */
  private static final AutoDismissTimeCombiner INSTANCE = new AutoDismissTimeCombiner();

  private AutoDismissTimeCombiner() {

    super();
  }

  public static BiFunction create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object firstObject, Object secondObject) throws Exception {

    return NativePrepare
        .combineAutoDismissTimeForSpecialOffer((String) firstObject, (Integer) secondObject);
  }
}
