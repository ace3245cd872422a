/*
 * RxJava Consumer that passes each CPFSProgressOptions item, with the CPFSOptionsCluster bound at
 * creation, to a static CPFSOptionsParser method.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOptionsCluster;
import com.obrinex.crosspromofs.options.CPFSProgressOptions;

import io.reactivex.functions.Consumer;

final class ProgressOptionsConsumer implements Consumer {
    /**
     * Fixed per instance, so all items from one subscription reach the same cluster; another
     * cluster needs another consumer.
     */
    private final CPFSOptionsCluster cluster;

    public static Consumer create(CPFSOptionsCluster cluster) {
        return new ProgressOptionsConsumer(cluster);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPFSOptionsParser._lambda$progressOptions$52(this.cluster, (CPFSProgressOptions) obj);
    }

    private ProgressOptionsConsumer(CPFSOptionsCluster cluster) {
        this.cluster = cluster;
    }
}
