/*
 * Exposes CPFSOptionsParser.parseBackgroundColorMap as an RxJava Function from a Map to the
 * parser's result. Create returns the single stateless instance made in the static initializer.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPFSOptionsParserParseBackgroundColorMap implements Function {
    private static final CPFSOptionsParserParseBackgroundColorMap instance;

    private CPFSOptionsParserParseBackgroundColorMap() {
    }

    public static Function create() {
        return instance;
    }

    public final Object apply(Object obj) throws Exception {
        return CPFSOptionsParser.parseBackgroundColorMap((Map) obj);
    }

    static {
        instance = new CPFSOptionsParserParseBackgroundColorMap();
    }
}
