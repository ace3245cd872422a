/*
 * RxJava Consumer that forwards each CPFSProgressOptions item to a static CPFSOptionsParser
 * method, with no parser or cluster attached.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSProgressOptions;

import io.reactivex.functions.Consumer;

final class ProgressOptionsHandler implements Consumer {
    private static final ProgressOptionsHandler instance = new ProgressOptionsHandler();

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any other item type throws ClassCastException before the parser method runs.
        CPFSOptionsParser._lambda$progressOptions$54((CPFSProgressOptions) o);
    }

    private ProgressOptionsHandler() {
    }
}
