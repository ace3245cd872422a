/*
 * RxJava Consumer for Throwables that calls a static CPFSOptionsParser handler, supplying the
 * parser it was created with.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class OfferErrorConsumer implements Consumer {
    /**
     * Kept so the static handler acts on this particular parser.
     */
    private final CPFSOptionsParser parser;

    public static Consumer create(CPFSOptionsParser parser) {
        return new OfferErrorConsumer(parser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPFSOptionsParser._lambda$offerOptions$41(this.parser, (Throwable) obj);
    }

    private OfferErrorConsumer(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
