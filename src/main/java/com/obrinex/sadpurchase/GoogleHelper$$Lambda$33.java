/*
 * Stateless RxJava Consumer that casts each item to PurchaseProduct and forwards it to
 * _lambda$launchInapp$109; lambdaFactory$ returns the one shared instance on every call.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$33 implements Consumer {
    private static final GoogleHelper$$Lambda$33 instance = new GoogleHelper$$Lambda$33();

    private GoogleHelper$$Lambda$33() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$launchInapp$109((PurchaseProduct) obj);
    }
}
