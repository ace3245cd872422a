/*
 * Adapts RxJava's Consumer to CPFSPurchaseOptions: each received value goes, together with the
 * cluster captured by create, to a static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOptionsCluster;
import com.obrinex.crosspromofs.options.CPFSPurchaseOptions;

import io.reactivex.functions.Consumer;

final class PurchaseOptionsClusterConsumer
    implements Consumer<CPFSPurchaseOptions>
{
    /**
     * Fixed at construction and forwarded on every accept call; since create does not check it, a
     * null cluster reaches the delegate unchanged.
     */
    private final CPFSOptionsCluster optionsCluster;

    public static Consumer<CPFSPurchaseOptions> create(
        final CPFSOptionsCluster optionsCluster
    )
    {
        return new PurchaseOptionsClusterConsumer(optionsCluster);
    }

    @Override
    public void accept(
        final CPFSPurchaseOptions options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$purchaseOptions$17(optionsCluster, options);
    }

    private PurchaseOptionsClusterConsumer(
        final CPFSOptionsCluster optionsCluster
    )
    {
        this.optionsCluster = optionsCluster;
    }
}
