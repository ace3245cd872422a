/*
 * Adapts RxJava's Consumer to CPFSPurchaseExtras by forwarding each value, along with the cluster
 * fixed when create was called, to a static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOptionsCluster;
import com.obrinex.crosspromofs.options.CPFSPurchaseExtras;

import io.reactivex.functions.Consumer;

final class PurchaseExtrasClusterConsumer
    implements Consumer<CPFSPurchaseExtras>
{
    /**
     * Set once in the constructor and handed to the delegate on every accept call; create makes no
     * null check, so a null cluster passes through.
     */
    private final CPFSOptionsCluster optionsCluster;

    public static Consumer<CPFSPurchaseExtras> create(
        final CPFSOptionsCluster optionsCluster
    )
    {
        return new PurchaseExtrasClusterConsumer(optionsCluster);
    }

    @Override
    public void accept(
        final CPFSPurchaseExtras options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$purchaseExtra$10(optionsCluster, options);
    }

    private PurchaseExtrasClusterConsumer(
        final CPFSOptionsCluster optionsCluster
    )
    {
        this.optionsCluster = optionsCluster;
    }
}
