/*
 * RxJava BiFunction pairing a GDPRParams with an Android Activity: the first argument is cast to
 * GDPRParams and the second to Activity, and GDPRHandler._lambda$showDefault$71 produces the
 * result, so swapping the argument order fails the casts.
 */
package com.obrinex.gdpr;

import android.app.Activity;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.BiFunction;

final class ShowDefaultParamsActivityCombiner implements BiFunction {
  private static final ShowDefaultParamsActivityCombiner instance = new ShowDefaultParamsActivityCombiner();

  private ShowDefaultParamsActivityCombiner() {
  }

  public static BiFunction lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object params, Object activity) throws Exception {
    return GDPRHandler._lambda$showDefault$71((GDPRParams) params, (Activity) activity);
  }
}
