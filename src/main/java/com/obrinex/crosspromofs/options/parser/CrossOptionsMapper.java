/*
 * RxJava Function that converts each Map item by delegating to a static CPFSOptionsParser method
 * and returning its result as is.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class CrossOptionsMapper implements Function {
    /**
     * No fields, so create always returns this one instance.
     */
    private static final CrossOptionsMapper instance = new CrossOptionsMapper();

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSOptionsParser._lambda$crossOptions$57((Map) o);
    }

    private CrossOptionsMapper() {
    }
}
