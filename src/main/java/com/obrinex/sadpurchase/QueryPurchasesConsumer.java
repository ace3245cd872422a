/*
 * Consumer that fixes a skuType String at creation and passes it, with each emitted List, to
 * GoogleHelper._lambda$queryPurchases$140. Each create() call builds a new instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

final class QueryPurchasesConsumer implements Consumer{
  private final String skuType;

  private QueryPurchasesConsumer(String skuType){
    this.skuType = skuType;
  }

  public static Consumer create(String skuType){
    return new QueryPurchasesConsumer(skuType);
  }

  @Override
  public void accept(@NonNull Object purchaseList) throws Exception{
    GoogleHelper._lambda$queryPurchases$140(this.skuType, (List) purchaseList);
  }
}
