/*
 * Stateless RxJava Function that casts its input to String and returns the result of
 * NativePrepare.mapLanguage, reusing one instance for every create call.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

final class LanguageMapper implements Function {

  private static final LanguageMapper INSTANCE = new LanguageMapper();

  private LanguageMapper() {

    super();
  }

  public static Function create() {

    return INSTANCE;
  }

  @Override
  public Object apply(Object object) throws Exception {

    return NativePrepare.mapLanguage((String) object);
  }
}
