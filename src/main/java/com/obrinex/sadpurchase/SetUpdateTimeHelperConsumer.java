/*
 * Consumer bound to one GoogleHelper that passes it and each emitted Long to
 * GoogleHelper._lambda$setUpdateTime$148. create() builds a separate instance on every call.
 */
package com.obrinex.sadpurchase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class SetUpdateTimeHelperConsumer implements Consumer{
  private final GoogleHelper helper;

  private SetUpdateTimeHelperConsumer(GoogleHelper googleHelper){
    helper = googleHelper;
  }

  public static Consumer create(GoogleHelper helper){
    return new SetUpdateTimeHelperConsumer(helper);
  }

  @Override
  public void accept(@NonNull Object timeStamp) throws Exception{
    GoogleHelper._lambda$setUpdateTime$148(helper, (Long) timeStamp);
  }
}
