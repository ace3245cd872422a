/*
 * RxJava Consumer for Throwables that forwards each one, along with the stored parser, to a static
 * CPFSOptionsParser handler.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class OrientationErrorConsumer implements Consumer {
    private final CPFSOptionsParser parser;

    /**
     * Builds a fresh instance per call because each captures its own parser.
     */
    public static Consumer create(CPFSOptionsParser parser) {
        return new OrientationErrorConsumer(parser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPFSOptionsParser._lambda$orientation$68(this.parser, (Throwable) obj);
    }

    private OrientationErrorConsumer(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
