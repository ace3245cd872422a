/*
 * Exposes CPFSOptionsParser.logBackgroundColor as an RxJava Consumer of Integer values that
 * returns nothing. One stateless instance, built at class load, is shared by all callers.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class CPFSOptionsParserLogBackgroundColor implements Consumer {
    private static final CPFSOptionsParserLogBackgroundColor instance;

    private CPFSOptionsParserLogBackgroundColor() {
    }

    public static Consumer create() {
        return instance;
    }

    public final void accept(Object obj) throws Exception {
        CPFSOptionsParser.logBackgroundColor((Integer) obj);
    }

    static {
        instance = new CPFSOptionsParserLogBackgroundColor();
    }
}
