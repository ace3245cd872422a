/*
 * Consumer that forwards each emitted List to GoogleHelper._lambda$new$61 and reuses one stateless
 * instance. An item that is not a List fails the cast with ClassCastException.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

final class ConstructorListConsumer implements Consumer{
  final private static ConstructorListConsumer instance = new ConstructorListConsumer();

  private ConstructorListConsumer(){

  }

  public static Consumer create(){
    return instance;
  }

  @Override
  public void accept(@NonNull Object productList) throws Exception{
    GoogleHelper._lambda$new$61((List) productList);
  }
}
