/*
 * RxJava Consumer for Throwables that calls a static CPFSOptionsParser handler with the parser it
 * was created with.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class TimerErrorConsumer implements Consumer {
    private final CPFSOptionsParser parser;

    /**
     * Each call builds a new consumer bound to the given parser.
     */
    public static Consumer create(CPFSOptionsParser parser) {
        return new TimerErrorConsumer(parser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPFSOptionsParser._lambda$timerOptions$48(this.parser, (Throwable) obj);
    }

    private TimerErrorConsumer(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
