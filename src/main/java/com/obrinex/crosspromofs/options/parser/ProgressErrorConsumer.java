/*
 * RxJava Consumer that passes each received Throwable, with the parser bound at creation, to a
 * static CPFSOptionsParser handler.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class ProgressErrorConsumer implements Consumer {
    private final CPFSOptionsParser parser;

    public static Consumer create(CPFSOptionsParser parser) {
        return new ProgressErrorConsumer(parser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Throwable item throws ClassCastException before the handler is called.
        CPFSOptionsParser._lambda$progressOptions$55(this.parser, (Throwable) obj);
    }

    private ProgressErrorConsumer(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
