/*
 * RxJava Predicate that tests each Map item through a static CPFSOptionsParser method and returns
 * its boolean unchanged.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class OrientationFilter implements Predicate {
    /**
     * Single eager instance, shared by every create call.
     */
    private static final OrientationFilter instance = new OrientationFilter();

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPFSOptionsParser._lambda$orientation$63((Map) o);
    }

    private OrientationFilter() {
    }
}
