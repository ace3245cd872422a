/*
 * RxJava Consumer that forwards each CPFSCrossOptions item to a static CPFSOptionsParser method,
 * with no parser or cluster attached.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSCrossOptions;

import io.reactivex.functions.Consumer;

final class CrossOptionsHandler implements Consumer {
    private static final CrossOptionsHandler instance = new CrossOptionsHandler();

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        // An item of any other type throws ClassCastException before the parser method is reached.
        CPFSOptionsParser._lambda$crossOptions$61((CPFSCrossOptions) o);
    }

    private CrossOptionsHandler() {
    }
}
