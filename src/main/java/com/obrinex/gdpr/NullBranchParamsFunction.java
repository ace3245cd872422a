/*
 * RxJava Function that captures one GDPRParams at creation and, for each Boolean it receives,
 * returns GDPRHandler._lambda$null$73 applied to that params and the Boolean; lambdaFactory$
 * builds a new wrapper per params.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Function;

final class NullBranchParamsFunction implements Function {
  private final GDPRParams params;

  private NullBranchParamsFunction(GDPRParams params) {
    this.params = params;
  }

  public static Function lambdaFactory$(GDPRParams params) {
    return new NullBranchParamsFunction(params);
  }

  @Override
  public Object apply(Object value) throws Exception {
    return GDPRHandler._lambda$null$73(params, (Boolean) value);
  }
}
