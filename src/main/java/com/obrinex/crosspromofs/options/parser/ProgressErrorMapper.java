/*
 * RxJava Function that turns a Throwable into a value through a static CPFSOptionsParser method,
 * handing it the stored parser.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

final class ProgressErrorMapper implements Function {
    private final CPFSOptionsParser parser;

    /**
     * A new mapper per call, since each one holds its own parser.
     */
    public static Function create(CPFSOptionsParser parser) {
        return new ProgressErrorMapper(parser);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPFSOptionsParser._lambda$progressOptions$53(this.parser, (Throwable) obj);
    }

    private ProgressErrorMapper(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
