/*
 * Wraps CPFSOptionsParser.handleBackgroundColorError as an RxJava Function over a Throwable, bound
 * to one parser instance. Unlike the stateless adapters, create builds a fresh object on each
 * call.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

final class CPFSOptionsParserHandleBackgroundColorError implements Function {
    private final CPFSOptionsParser parser;

    private CPFSOptionsParserHandleBackgroundColorError(CPFSOptionsParser parser) {
        this.parser = parser;
    }

    public static Function create(CPFSOptionsParser parser) {
        return new CPFSOptionsParserHandleBackgroundColorError(parser);
    }

    public final Object apply(Object obj) throws Exception {
        return CPFSOptionsParser.handleBackgroundColorError(this.parser, (Throwable) obj);
    }
}
