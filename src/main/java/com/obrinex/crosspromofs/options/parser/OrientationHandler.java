/*
 * RxJava Consumer that hands each String item to a static CPFSOptionsParser method; it holds no
 * state, so one instance is shared.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class OrientationHandler implements Consumer {
    private static final OrientationHandler instance = new OrientationHandler();

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSOptionsParser._lambda$orientation$67((String) o);
    }

    private OrientationHandler() {
    }
}
