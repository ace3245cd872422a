/*
 * RxJava Consumer holding a NativeOptionsCluster. For every String it receives, it calls
 * NativePrepare._lambda$onPurchaseSubscription$398 with that cluster and the string.
 */
package com.obrinex.crosspromonative;

import com.obrinex.crosspromonative.options.NativeOptionsCluster;

import io.reactivex.functions.Consumer;

final class NativePrepare$$Lambda$8 implements Consumer {
    private final NativeOptionsCluster arg$1;

    private NativePrepare$$Lambda$8(NativeOptionsCluster nativeOptionsCluster) {
        this.arg$1 = nativeOptionsCluster;
    }

    /**
     * Each call creates a separate consumer, so different clusters can be bound to different
     * subscriptions.
     */
    public static Consumer lambdaFactory$(NativeOptionsCluster nativeOptionsCluster) {
        return new NativePrepare$$Lambda$8(nativeOptionsCluster);
    }

    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$onPurchaseSubscription$398(this.arg$1, (String)object);
    }
}
