/*
 * Adapts RxJava's Consumer to CPFSPreferenceExtras: each received value is passed, together with
 * the cluster captured by create, to a static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOptionsCluster;
import com.obrinex.crosspromofs.options.CPFSPreferenceExtras;

import io.reactivex.functions.Consumer;

final class PreferenceExtraClusterConsumer
    implements Consumer<CPFSPreferenceExtras>
{
    /**
     * Assigned once in the constructor and reused on every accept call; with no null check in
     * create, a null cluster is forwarded as is.
     */
    private final CPFSOptionsCluster optionsCluster;

    public static Consumer<CPFSPreferenceExtras> create(
        final CPFSOptionsCluster optionsCluster
    )
    {
        return new PreferenceExtraClusterConsumer(optionsCluster);
    }

    @Override
    public void accept(
        final CPFSPreferenceExtras options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$preferenceExtra$3(optionsCluster, options);
    }

    private PreferenceExtraClusterConsumer(
        final CPFSOptionsCluster optionsCluster
    )
    {
        this.optionsCluster = optionsCluster;
    }
}
