/*
 * RxJava Consumer that forwards each CPFSPreferenceExtras item to a static CPFSOptionsParser
 * method without any parser or cluster attached.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSPreferenceExtras;

import io.reactivex.functions.Consumer;

final class PreferenceExtrasHandler implements Consumer {
    /**
     * No fields, so the same instance is returned by every create call.
     */
    private static final PreferenceExtrasHandler instance = new PreferenceExtrasHandler();

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSOptionsParser._lambda$preferenceExtra$5((CPFSPreferenceExtras) o);
    }

    private PreferenceExtrasHandler() {
    }
}
