/*
 * Exposes CPFSOptionsParser.logBackgroundColorError as an RxJava Consumer of Throwables, bound to
 * one parser so that the parser receives each error. Create allocates a new adapter every time.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class CPFSOptionsParserLogBackgroundColorError implements Consumer {
    private final CPFSOptionsParser parser;

    private CPFSOptionsParserLogBackgroundColorError(CPFSOptionsParser parser) {
        this.parser = parser;
    }

    public static Consumer create(CPFSOptionsParser parser) {
        return new CPFSOptionsParserLogBackgroundColorError(parser);
    }

    public final void accept(Object obj) throws Exception {
        CPFSOptionsParser.logBackgroundColorError(this.parser, (Throwable) obj);
    }
}
