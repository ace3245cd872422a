/*
 * Function adapter that casts each item to String and returns NativePrepare.mapRegion's result;
 * one stateless instance is reused by every caller.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

final class RegionMapper implements Function {

  private static final RegionMapper INSTANCE = new RegionMapper();

  private RegionMapper() {

    super();
  }

  public static Function create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object object) throws Exception {

    return NativePrepare.mapRegion((String) object);
  }
}
