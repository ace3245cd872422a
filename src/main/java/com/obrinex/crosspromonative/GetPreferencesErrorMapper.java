/*
 * RxJava Function that turns an error into a value: it casts its input to Throwable and returns
 * what NativePrepare.mapGetPreferencesError produces from it. One instance is shared by all
 * callers.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

final class GetPreferencesErrorMapper implements Function {

  private static final
  GetPreferencesErrorMapper
      INSTANCE =
      new GetPreferencesErrorMapper();

  private GetPreferencesErrorMapper() {

    super();
  }

  public static Function create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object object) throws Exception {

    return NativePrepare.mapGetPreferencesError((Throwable) object);
  }
}
