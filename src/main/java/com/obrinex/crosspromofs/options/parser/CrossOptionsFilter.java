/*
 * RxJava Predicate whose verdict on each Map item comes from a static CPFSOptionsParser test; it
 * keeps no state.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CrossOptionsFilter implements Predicate {
    /**
     * Built eagerly once; create returns it on every call.
     */
    private static final CrossOptionsFilter instance = new CrossOptionsFilter();

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPFSOptionsParser._lambda$crossOptions$56((Map) o);
    }

    private CrossOptionsFilter() {
    }
}
