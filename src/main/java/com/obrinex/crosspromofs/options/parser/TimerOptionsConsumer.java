/*
 * RxJava Consumer that passes each CPFSTimerOptions item, with the CPFSOptionsCluster bound at
 * creation, to a static CPFSOptionsParser method.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOptionsCluster;
import com.obrinex.crosspromofs.options.CPFSTimerOptions;

import io.reactivex.functions.Consumer;

final class TimerOptionsConsumer implements Consumer {
    /**
     * Fixed per instance, so every item this consumer sees goes to the same cluster; a different
     * cluster needs a new consumer.
     */
    private final CPFSOptionsCluster cluster;

    public static Consumer create(CPFSOptionsCluster cluster) {
        return new TimerOptionsConsumer(cluster);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPFSOptionsParser._lambda$timerOptions$45(this.cluster, (CPFSTimerOptions) obj);
    }

    private TimerOptionsConsumer(CPFSOptionsCluster cluster) {
        this.cluster = cluster;
    }
}
