/*
 * RxJava Consumer that passes each CPFSCrossOptions item, with the CPFSOptionsCluster bound at
 * creation, to a static CPFSOptionsParser method.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSCrossOptions;
import com.obrinex.crosspromofs.options.CPFSOptionsCluster;

import io.reactivex.functions.Consumer;

final class CrossOptionsConsumer implements Consumer {
    /**
     * Fixed per instance, so every item this consumer sees goes to the same cluster; a different
     * cluster needs a new consumer.
     */
    private final CPFSOptionsCluster cluster;

    public static Consumer create(CPFSOptionsCluster cluster) {
        return new CrossOptionsConsumer(cluster);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPFSOptionsParser._lambda$crossOptions$59(this.cluster, (CPFSCrossOptions) obj);
    }

    private CrossOptionsConsumer(CPFSOptionsCluster cluster) {
        this.cluster = cluster;
    }
}
