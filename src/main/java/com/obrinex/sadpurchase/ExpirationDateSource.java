/*
 * ObservableSource whose subscribe hands the subscribing Observer straight to
 * GoogleHelper._lambda$getExpirationDate$152, which decides what the Observer receives. One
 * stateless instance serves every subscription.
 */
package com.obrinex.sadpurchase;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

final class ExpirationDateSource implements ObservableSource{
  private final static ExpirationDateSource instance = new ExpirationDateSource();

  private ExpirationDateSource(){

  }

  public static ObservableSource create(){
    return instance;
  }

  @Override
  public void subscribe(@NonNull Observer observer){
    GoogleHelper._lambda$getExpirationDate$152(observer);
  }
}
