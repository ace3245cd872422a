/*
 * RxJava Function bound to a NativeOptionsCluster. Each String is mapped through
 * NativePrepare._lambda$onMockPurchaseSubscription$400 together with that cluster, and the result
 * becomes the emitted value.
 */
package com.obrinex.crosspromonative;

import com.obrinex.crosspromonative.options.NativeOptionsCluster;

import io.reactivex.functions.Function;

final class NativePrepare$$Lambda$9 implements Function {
    private final NativeOptionsCluster arg$1;

    private NativePrepare$$Lambda$9(NativeOptionsCluster nativeOptionsCluster) {
        this.arg$1 = nativeOptionsCluster;
    }

    /**
     * Each call returns a new function holding the given cluster.
     */
    public static Function lambdaFactory$(NativeOptionsCluster nativeOptionsCluster) {
        return new NativePrepare$$Lambda$9(nativeOptionsCluster);
    }

    @Override
    public Object apply(Object object) throws Exception {
        return NativePrepare._lambda$onMockPurchaseSubscription$400(this.arg$1, (String)object);
    }
}
