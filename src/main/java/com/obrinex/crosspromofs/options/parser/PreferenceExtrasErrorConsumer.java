/*
 * RxJava Consumer that delivers each Throwable, together with the parser bound at creation, to a
 * static CPFSOptionsParser handler.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class PreferenceExtrasErrorConsumer implements Consumer {
    private final CPFSOptionsParser parser;

    /**
     * Each call yields a new consumer tied to the given parser.
     */
    public static Consumer create(CPFSOptionsParser parser) {
        return new PreferenceExtrasErrorConsumer(parser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPFSOptionsParser._lambda$preferenceExtra$6(this.parser, (Throwable) obj);
    }

    private PreferenceExtrasErrorConsumer(CPFSOptionsParser parser) {
        this.parser = parser;
    }
}
