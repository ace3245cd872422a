/*
 * Wraps CPFSOptionsParser.backgroundColorFromString as an RxJava Function. The static initializer
 * builds one stateless instance, and create hands that same instance to every caller.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

final class CPFSOptionsParserBackgroundColorFromString implements Function {
    private static final CPFSOptionsParserBackgroundColorFromString instance;

    private CPFSOptionsParserBackgroundColorFromString() {
    }

    public static Function create() {
        return instance;
    }

    /**
     * A non-String argument throws ClassCastException before the parser runs.
     */
    public final Object apply(Object obj) throws Exception {
        return CPFSOptionsParser.backgroundColorFromString((String) obj);
    }

    static {
        instance = new CPFSOptionsParserBackgroundColorFromString();
    }
}
