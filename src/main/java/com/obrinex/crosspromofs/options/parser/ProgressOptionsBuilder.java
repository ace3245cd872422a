/*
 * RxJava Function that builds a result from each Map item via a static CPFSOptionsParser method;
 * no parser is bound, unlike CrossOptionsBuilder.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class ProgressOptionsBuilder implements Function {
    /**
     * Stateless, so create reuses this one instance.
     */
    private static final ProgressOptionsBuilder instance = new ProgressOptionsBuilder();

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSOptionsParser._lambda$progressOptions$51((Map) o);
    }

    private ProgressOptionsBuilder() {
    }
}
