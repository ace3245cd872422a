/*
 * Wraps CPFSOptionsParser.backgroundColorValue as an RxJava Function. It reuses one stateless
 * instance, built when the class loads, which every create call returns.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

final class CPFSOptionsParserBackgroundColorValue implements Function {
    private static final CPFSOptionsParserBackgroundColorValue instance;

    private CPFSOptionsParserBackgroundColorValue() {
    }

    public static Function create() {
        return instance;
    }

    /**
     * A null argument passes the cast unchanged and reaches the parser.
     */
    public final Object apply(Object obj) throws Exception {
        return CPFSOptionsParser.backgroundColorValue((String) obj);
    }

    static {
        instance = new CPFSOptionsParserBackgroundColorValue();
    }
}
