/*
 * RxJava Function that maps a Throwable to the value returned by a static CPFSOptionsParser
 * method, which also receives the bound parser.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

final class OrientationErrorMapper implements Function {
    private final CPFSOptionsParser parser;

    /**
     * Returns a new mapper each time since the parser is held per instance.
     */
    public static Function create(CPFSOptionsParser parser) {
        return new OrientationErrorMapper(parser);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPFSOptionsParser._lambda$orientation$66(this.parser, (Throwable) obj);
    }

    private OrientationErrorMapper(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
