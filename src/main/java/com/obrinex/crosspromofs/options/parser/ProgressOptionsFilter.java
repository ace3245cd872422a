/*
 * RxJava Predicate that returns, unchanged, the boolean a static CPFSOptionsParser test gives for
 * each Map item.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class ProgressOptionsFilter implements Predicate {
    /**
     * Eagerly created once and returned by every create call.
     */
    private static final ProgressOptionsFilter instance = new ProgressOptionsFilter();

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPFSOptionsParser._lambda$progressOptions$49((Map) o);
    }

    private ProgressOptionsFilter() {
    }
}
