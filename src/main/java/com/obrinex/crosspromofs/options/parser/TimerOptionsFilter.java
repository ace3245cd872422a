/*
 * RxJava Predicate that casts each item to Map and returns the verdict of a static
 * CPFSOptionsParser test.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class TimerOptionsFilter implements Predicate {
    /**
     * Built once eagerly; create returns it on every call.
     */
    private static final TimerOptionsFilter instance = new TimerOptionsFilter();

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPFSOptionsParser._lambda$timerOptions$42((Map) o);
    }

    private TimerOptionsFilter() {
    }
}
