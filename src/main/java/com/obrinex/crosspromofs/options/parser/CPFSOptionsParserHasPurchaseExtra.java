/*
 * Exposes CPFSOptionsParser.hasPurchaseExtra as an RxJava Predicate over a Map. The boolean comes
 * straight from the parser, and create returns one shared stateless instance.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPFSOptionsParserHasPurchaseExtra implements Predicate {
    private static final CPFSOptionsParserHasPurchaseExtra instance;

    private CPFSOptionsParserHasPurchaseExtra() {
    }

    public static Predicate create() {
        return instance;
    }

    public final boolean test(Object obj) throws Exception {
        return CPFSOptionsParser.hasPurchaseExtra((Map) obj);
    }

    static {
        instance = new CPFSOptionsParserHasPurchaseExtra();
    }
}
