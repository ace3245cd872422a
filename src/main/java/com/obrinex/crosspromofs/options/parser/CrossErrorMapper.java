/*
 * RxJava Function that turns a Throwable into a value by calling a static CPFSOptionsParser method
 * with the stored parser.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

final class CrossErrorMapper implements Function {
    private final CPFSOptionsParser parser;

    /**
     * Each instance captures its own parser, so a new object is built on every call.
     */
    public static Function create(CPFSOptionsParser parser) {
        return new CrossErrorMapper(parser);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPFSOptionsParser._lambda$crossOptions$60(this.parser, (Throwable) obj);
    }

    private CrossErrorMapper(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
