/*
 * Consumer that casts each emitted item to a raw List and passes it to
 * NativePrepare.handleGetPreferences. The list's element type is not checked here, and one
 * instance is shared.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

import java.util.List;

final class GetPreferencesSuccess implements Consumer {

  private static final
  GetPreferencesSuccess
      INSTANCE =
      new GetPreferencesSuccess();

  private GetPreferencesSuccess() {

    super();
  }

  public static Consumer create() {

    return INSTANCE;
  }

  @Override
  public void accept(Object object) throws Exception {

    NativePrepare.handleGetPreferences((List) object);
  }
}
