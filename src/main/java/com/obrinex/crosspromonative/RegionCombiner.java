/*
 * Single shared BiFunction that casts its inputs to String and Integer, in that order, and returns
 * NativePrepare.combineRegion's result for the pair.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

final class RegionCombiner implements BiFunction {

  private static final RegionCombiner INSTANCE = new RegionCombiner();

  private RegionCombiner() {

    super();
  }

  public static BiFunction create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object firstObject, Object secondObject) throws Exception {

    return NativePrepare.combineRegion((String) firstObject, (Integer) secondObject);
  }
}
