/*
 * Adapts RxJava's Consumer to CPFSOfferOptions by handing each value, along with the cluster
 * captured by create, to a static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOfferOptions;
import com.obrinex.crosspromofs.options.CPFSOptionsCluster;

import io.reactivex.functions.Consumer;

final class OfferOptionsClusterConsumer
    implements Consumer<CPFSOfferOptions>
{
    /**
     * Fixed at construction and forwarded on every accept call; create does not check it for null,
     * so a null cluster reaches the delegate unchanged.
     */
    private final CPFSOptionsCluster optionsCluster;

    public static Consumer<CPFSOfferOptions> create(
        final CPFSOptionsCluster optionsCluster
    )
    {
        return new OfferOptionsClusterConsumer(optionsCluster);
    }

    @Override
    public void accept(
        final CPFSOfferOptions options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$offerOptions$38(optionsCluster, options);
    }

    private OfferOptionsClusterConsumer(
        final CPFSOptionsCluster optionsCluster
    )
    {
        this.optionsCluster = optionsCluster;
    }
}
