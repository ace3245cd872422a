/*
 * RxJava Predicate that casts each item to Map and returns the verdict of a static
 * CPFSOptionsParser test, unchanged.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class BackgroundColorFilter implements Predicate {
    /**
     * Holds no state, so create hands out this one shared instance.
     */
    private static final BackgroundColorFilter instance = new BackgroundColorFilter();

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPFSOptionsParser._lambda$backgroundColor$69((Map) o);
    }

    private BackgroundColorFilter() {
    }
}
