/*
 * RxJava Function that converts a Throwable into a value by calling a static CPFSOptionsParser
 * method with the parser captured at creation.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Function;

final class PreferenceExtraErrorMapper implements Function {
    private final CPFSOptionsParser parser;

    public static Function create(CPFSOptionsParser parser) {
        return new PreferenceExtraErrorMapper(parser);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast assumes only Throwables arrive here.
        return CPFSOptionsParser._lambda$preferenceExtra$4(this.parser, (Throwable) obj);
    }

    private PreferenceExtraErrorMapper(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
