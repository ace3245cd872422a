/*
 * RxJava Consumer that forwards each CPFSTimerOptions item to a static CPFSOptionsParser method,
 * with no parser or cluster attached.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSTimerOptions;

import io.reactivex.functions.Consumer;

final class TimerOptionsHandler implements Consumer {
    private static final TimerOptionsHandler instance = new TimerOptionsHandler();

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        // An item of another type throws ClassCastException before the parser method is reached.
        CPFSOptionsParser._lambda$timerOptions$47((CPFSTimerOptions) o);
    }

    private TimerOptionsHandler() {
    }
}
