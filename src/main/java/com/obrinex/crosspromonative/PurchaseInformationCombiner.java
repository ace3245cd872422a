/*
 * BiFunction that casts its first input to String and its second to Integer, then returns the
 * result of NativePrepare.combinePurchaseInformation. Swapping the argument order would break the
 * casts.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

final class PurchaseInformationCombiner implements BiFunction {

  private static final
  PurchaseInformationCombiner
      INSTANCE =
      new PurchaseInformationCombiner();

  private PurchaseInformationCombiner() {

    super();
  }

  public static BiFunction create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object firstObject, Object secondObject) throws Exception {

    return NativePrepare.combinePurchaseInformation((String) firstObject, (Integer) secondObject);
  }
}
