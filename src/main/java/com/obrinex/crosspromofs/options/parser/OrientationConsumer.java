/*
 * RxJava Consumer that takes a String item and passes it, with the CPFSOptionsCluster bound at
 * creation, to a static CPFSOptionsParser method.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOptionsCluster;

import io.reactivex.functions.Consumer;

final class OrientationConsumer implements Consumer {
    private final CPFSOptionsCluster cluster;

    public static Consumer create(CPFSOptionsCluster cluster) {
        return new OrientationConsumer(cluster);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Only String items get through; anything else fails the cast before the call.
        CPFSOptionsParser._lambda$orientation$65(this.cluster, (String) obj);
    }

    private OrientationConsumer(CPFSOptionsCluster cluster) {
        this.cluster = cluster;
    }
}
