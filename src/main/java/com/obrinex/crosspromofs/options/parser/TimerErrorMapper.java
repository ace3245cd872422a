/*
 * RxJava Function that maps a Throwable to the value a static CPFSOptionsParser method returns,
 * passing along the stored parser.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

final class TimerErrorMapper implements Function {
    private final CPFSOptionsParser parser;

    /**
     * Returns a new instance each time because the parser is held per object.
     */
    public static Function create(CPFSOptionsParser parser) {
        return new TimerErrorMapper(parser);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPFSOptionsParser._lambda$timerOptions$46(this.parser, (Throwable) obj);
    }

    private TimerErrorMapper(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
