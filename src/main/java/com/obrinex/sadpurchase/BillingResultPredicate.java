/*
 * RxJava predicate that passes each BillingResult to GoogleHelper._lambda$new$63 and keeps the
 * item only when that call returns true.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

final class BillingResultPredicate implements Predicate{
  /**
   * One shared instance is enough because the class holds no state.
   */
  private static final BillingResultPredicate instance = new BillingResultPredicate();

  private BillingResultPredicate(){

  }

  public static Predicate create(){
    return instance;
  }

  @Override
  public boolean test(@NonNull Object result) throws Exception{
    return GoogleHelper._lambda$new$63((BillingResult)result);
  }
}
