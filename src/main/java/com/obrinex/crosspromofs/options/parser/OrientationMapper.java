/*
 * RxJava Function that maps each Map item to the result of a static CPFSOptionsParser method; one
 * shared instance serves all callers.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class OrientationMapper implements Function {
    private static final OrientationMapper instance = new OrientationMapper();

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSOptionsParser._lambda$orientation$64((Map) o);
    }

    private OrientationMapper() {
    }
}
