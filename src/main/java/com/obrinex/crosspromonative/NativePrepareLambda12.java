package com.obrinex.crosspromonative;

import com.obrinex.crosspromonative.options.NativeOptionsCluster;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String jsonString) -> NativePrepare._lambda$onRestorePurchasesSubscribshion$403(cluster, jsonString)
 * Used in: NativePrepare.onRestorePurchasesSubscribshion
 */
final class NativePrepareLambda12 implements Consumer {

    //region Instance Members

    private final NativeOptionsCluster cluster;

    //endregion

    //region Constructors

    private NativePrepareLambda12(NativeOptionsCluster cluster) {
        // The captured cluster is passed unchanged to the handler on every emission.
        this.cluster = cluster;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativeOptionsCluster cluster) {
        // A fresh instance is made per call so that each subscription keeps its own cluster.
        return new NativePrepareLambda12(cluster);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object jsonString) throws Exception {
        // A non-String emission fails the cast here, before the handler sees it.
        NativePrepare._lambda$onRestorePurchasesSubscribshion$403(cluster, (String) jsonString);
    }

    //endregion

}
