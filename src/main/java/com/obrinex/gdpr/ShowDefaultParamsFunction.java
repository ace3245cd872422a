/*
 * RxJava Function mapping each GDPRParams to whatever GDPRHandler._lambda$showDefault$74 returns;
 * the result is typed Object, so downstream operators receive an untyped value.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Function;

final class ShowDefaultParamsFunction implements Function {
  private static final ShowDefaultParamsFunction instance = new ShowDefaultParamsFunction();

  private ShowDefaultParamsFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(Object params) throws Exception {
    return GDPRHandler._lambda$showDefault$74((GDPRParams) params);
  }
}
