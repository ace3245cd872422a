/*
 * RxJava Function that builds a result from each Map item through a static CPFSOptionsParser
 * method; it binds no parser.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class TimerOptionsBuilder implements Function {
    /**
     * Stateless, so one instance is shared by all callers.
     */
    private static final TimerOptionsBuilder instance = new TimerOptionsBuilder();

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSOptionsParser._lambda$timerOptions$44((Map) o);
    }

    private TimerOptionsBuilder() {
    }
}
