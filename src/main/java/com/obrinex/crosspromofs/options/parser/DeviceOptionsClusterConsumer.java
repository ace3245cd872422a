/*
 * Adapts RxJava's Consumer to CPFSDeviceOptions: each received value is forwarded, together with
 * the cluster captured by create, to a static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSDeviceOptions;
import com.obrinex.crosspromofs.options.CPFSOptionsCluster;

import io.reactivex.functions.Consumer;

final class DeviceOptionsClusterConsumer
    implements Consumer<CPFSDeviceOptions>
{
    /**
     * Assigned once in the constructor and reused for every accept call; no null check is made, so
     * a null cluster is passed on unchanged.
     */
    private final CPFSOptionsCluster optionsCluster;

    public static Consumer<CPFSDeviceOptions> create(
        final CPFSOptionsCluster optionsCluster
    )
    {
        return new DeviceOptionsClusterConsumer(optionsCluster);
    }

    @Override
    public void accept(
        final CPFSDeviceOptions options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$deviceOptions$24(optionsCluster, options);
    }

    private DeviceOptionsClusterConsumer(
        final CPFSOptionsCluster optionsCluster
    )
    {
        this.optionsCluster = optionsCluster;
    }
}
