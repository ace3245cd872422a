/*
 * RxJava Function that converts each Map item by delegating to a static CPFSOptionsParser method
 * and returning its result.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

import java.util.Map;

final class TimerOptionsMapper implements Function {
    /**
     * No fields, so create always hands out this instance.
     */
    private static final TimerOptionsMapper instance = new TimerOptionsMapper();

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSOptionsParser._lambda$timerOptions$43((Map) o);
    }

    private TimerOptionsMapper() {
    }
}
