/*
 * RxJava Consumer that passes each received Throwable, with the parser given at creation, to a
 * static handler on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class CrossErrorConsumer implements Consumer {
    private final CPFSOptionsParser parser;

    public static Consumer create(CPFSOptionsParser parser) {
        return new CrossErrorConsumer(parser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Throwable item fails the cast with ClassCastException before the handler runs.
        CPFSOptionsParser._lambda$crossOptions$62(this.parser, (Throwable) obj);
    }

    private CrossErrorConsumer(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
