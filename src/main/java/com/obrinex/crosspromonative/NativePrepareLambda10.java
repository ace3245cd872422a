package com.obrinex.crosspromonative;

import com.obrinex.crosspromonative.options.NativeOptionsCluster;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Lambda: (Map purchases) -> NativePrepare._lambda$onMockPurchaseSubscription$401(cluster, purchases)
 * Used in: NativePrepare.onMockPurchaseSubscription
 */
final class NativePrepareLambda10 implements Function {

    //region Instance Members

    private final NativeOptionsCluster cluster;

    //endregion

    //region Constructors

    private NativePrepareLambda10(NativeOptionsCluster cluster) {
        // The cluster is captured once at creation, so later changes to the caller's reference do
        // not reach this callback.
        this.cluster = cluster;
    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$(NativeOptionsCluster cluster) {
        // A new instance is made per call because each one holds its own captured cluster.
        return new NativePrepareLambda10(cluster);
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object purchases) throws Exception {
        // A non-Map emission fails the cast and errors the stream before the static handler runs.
        return NativePrepare._lambda$onMockPurchaseSubscription$401(cluster, (Map) purchases);
    }

    //endregion

}
