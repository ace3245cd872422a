/*
 * Adapts RxJava's Consumer to CPFSAdOptions by forwarding each received value, together with the
 * cluster fixed at creation, to a static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSAdOptions;
import com.obrinex.crosspromofs.options.CPFSOptionsCluster;

import io.reactivex.functions.Consumer;

final class AdOptionsClusterConsumer
    implements Consumer<CPFSAdOptions>
{
    /**
     * Set once by the constructor and passed unchanged on every accept call; create makes no null
     * check, so a null cluster is forwarded as is.
     */
    private final CPFSOptionsCluster optionsCluster;

    public static Consumer<CPFSAdOptions> create(
        final CPFSOptionsCluster optionsCluster
    )
    {
        return new AdOptionsClusterConsumer(optionsCluster);
    }

    @Override
    public void accept(
        final CPFSAdOptions options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$adOptions$31(optionsCluster, options);
    }

    private AdOptionsClusterConsumer(
        final CPFSOptionsCluster optionsCluster
    )
    {
        this.optionsCluster = optionsCluster;
    }
}
