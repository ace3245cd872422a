/*
 * RxJava Consumer that carries a Set instead of a helper; accept casts each item to Map and passes
 * the set and the map to _lambda$queries$79.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Set;

final class GoogleHelper$$Lambda$20 implements Consumer {
    private final Set arg$1;

    private GoogleHelper$$Lambda$20(Set set) {
        this.arg$1 = set;
    }

    public static Consumer lambdaFactory$(Set set) {
        return new GoogleHelper$$Lambda$20(set);
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$queries$79(this.arg$1, (Map) obj);
    }
}
