/*
 * RxJava Consumer that hands each error, together with the NativePurchaseExtras instance given to
 * create, to NativePurchaseExtras._lambda$restoreDidCompete$238.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class RestoreDidCompleteErrorConsumer implements Consumer {
    private final NativePurchaseExtras extras;

    private RestoreDidCompleteErrorConsumer(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(NativePurchaseExtras extras) {
        return new RestoreDidCompleteErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Only a Throwable may arrive; other types fail the cast with ClassCastException.
        NativePurchaseExtras._lambda$restoreDidCompete$238(this.extras, (Throwable) o);
    }
}
