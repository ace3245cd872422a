/*
 * Exposes CPFSOptionsParser.parsePurchaseExtra as an RxJava Function that takes a Map and returns
 * whatever the parser yields. One shared stateless instance, built at class load, serves every
 * caller.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPFSOptionsParserParsePurchaseExtra implements Function {
    private static final CPFSOptionsParserParsePurchaseExtra instance;

    private CPFSOptionsParserParsePurchaseExtra() {
    }

    public static Function create() {
        return instance;
    }

    public final Object apply(Object obj) throws Exception {
        return CPFSOptionsParser.parsePurchaseExtra((Map) obj);
    }

    static {
        instance = new CPFSOptionsParserParsePurchaseExtra();
    }
}
