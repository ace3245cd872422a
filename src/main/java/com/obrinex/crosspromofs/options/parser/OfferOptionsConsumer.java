/*
 * RxJava Consumer that passes each CPFSOfferOptions item to a static CPFSOptionsParser method; no
 * parser or cluster is bound.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOfferOptions;

import io.reactivex.functions.Consumer;

final class OfferOptionsConsumer implements Consumer {
    /**
     * Stateless, so create hands out this single instance.
     */
    private static final OfferOptionsConsumer instance = new OfferOptionsConsumer();

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSOptionsParser._lambda$offerOptions$40((CPFSOfferOptions) o);
    }

    private OfferOptionsConsumer() {
    }
}
