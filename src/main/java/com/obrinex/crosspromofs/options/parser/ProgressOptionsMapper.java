/*
 * RxJava Function that maps each Map item to the result of a static CPFSOptionsParser method,
 * returned as is.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class ProgressOptionsMapper implements Function {
    /**
     * No state, so create always returns this shared instance.
     */
    private static final ProgressOptionsMapper instance = new ProgressOptionsMapper();

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSOptionsParser._lambda$progressOptions$50((Map) o);
    }

    private ProgressOptionsMapper() {
    }
}
