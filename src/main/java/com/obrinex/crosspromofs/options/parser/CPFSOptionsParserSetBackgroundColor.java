/*
 * Exposes CPFSOptionsParser.setBackgroundColor as an RxJava Consumer of Integer values, bound to
 * one CPFSOptionsCluster. Each received value is passed with that cluster, and create makes a new
 * adapter per call.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOptionsCluster;

import io.reactivex.functions.Consumer;

final class CPFSOptionsParserSetBackgroundColor implements Consumer {
    private final CPFSOptionsCluster cluster;

    private CPFSOptionsParserSetBackgroundColor(CPFSOptionsCluster cluster) {
        this.cluster = cluster;
    }

    public static Consumer create(CPFSOptionsCluster cluster) {
        return new CPFSOptionsParserSetBackgroundColor(cluster);
    }

    public final void accept(Object obj) throws Exception {
        // A non-Integer argument throws ClassCastException before the parser is reached.
        CPFSOptionsParser.setBackgroundColor(this.cluster, (Integer) obj);
    }
}
