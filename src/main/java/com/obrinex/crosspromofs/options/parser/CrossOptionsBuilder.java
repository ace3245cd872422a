/*
 * RxJava Function that maps a Map item to what CPFSOptionsParser._lambda$crossOptions$58 returns,
 * passing along the parser bound at creation.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class CrossOptionsBuilder implements Function {
    private final CPFSOptionsParser parser;

    public static Function create(CPFSOptionsParser parser) {
        return new CrossOptionsBuilder(parser);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Downstream stages see the result only as Object.
        return CPFSOptionsParser._lambda$crossOptions$58(this.parser, (Map) obj);
    }

    private CrossOptionsBuilder(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
