/*
 * RxJava Consumer bound to a NativePurchaseOptions instance. Each List it receives is passed with
 * those options to NativePrepare._lambda$null$424.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class NativePrepare$$Lambda$93 implements Consumer {
    private final com.obrinex.crosspromonative.options.NativePurchaseOptions arg$1;

    private NativePrepare$$Lambda$93(com.obrinex.crosspromonative.options.NativePurchaseOptions nativePurchaseOptions) {
        this.arg$1 = nativePurchaseOptions;
    }

    public static Consumer lambdaFactory$(com.obrinex.crosspromonative.options.NativePurchaseOptions nativePurchaseOptions) {
        return new NativePrepare$$Lambda$93(nativePurchaseOptions);
    }

    @Override
    public void accept(Object object) throws Exception {
        // The cast only checks that the item is a List, so its element types are not checked here.
        NativePrepare._lambda$null$424(this.arg$1, (java.util.List)object);
    }
}
