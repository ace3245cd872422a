/*
 * Stateless RxJava Consumer of PurchaseStatus items: accept casts each one and forwards it to the
 * static _lambda$launchInapp$96; lambdaFactory$ reuses a single shared instance.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseStatus;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$30 implements Consumer {
    private static final GoogleHelper$$Lambda$30 instance = new GoogleHelper$$Lambda$30();

    private GoogleHelper$$Lambda$30() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$launchInapp$96((PurchaseStatus) obj);
    }
}
