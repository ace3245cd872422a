/*
 * RxJava Consumer holding NativePurchaseOptions. For each List received, it calls
 * NativePrepare._lambda$null$421 with the options and the list.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class NativePrepare$$Lambda$95 implements Consumer {
    private final com.obrinex.crosspromonative.options.NativePurchaseOptions arg$1;

    private NativePrepare$$Lambda$95(com.obrinex.crosspromonative.options.NativePurchaseOptions nativePurchaseOptions) {
        this.arg$1 = nativePurchaseOptions;
    }

    public static Consumer lambdaFactory$(com.obrinex.crosspromonative.options.NativePurchaseOptions nativePurchaseOptions) {
        return new NativePrepare$$Lambda$95(nativePurchaseOptions);
    }

    @Override
    public void accept(Object object) throws Exception {
        // The cast only checks that the item is a List, so its element types are not checked here.
        NativePrepare._lambda$null$421(this.arg$1, (java.util.List)object);
    }
}
