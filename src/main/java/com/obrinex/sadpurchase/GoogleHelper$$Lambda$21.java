/*
 * RxJava Function capturing a String and a Set; apply casts each item to Map and returns what
 * _lambda$queries$83 yields for that string, set and map, in that argument order.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Function;

import java.util.Map;
import java.util.Set;

final class GoogleHelper$$Lambda$21 implements Function {
    private final String arg$1;
    private final Set arg$2;

    private GoogleHelper$$Lambda$21(String str, Set set) {
        this.arg$1 = str;
        this.arg$2 = set;
    }

    public static Function lambdaFactory$(String str, Set set) {
        return new GoogleHelper$$Lambda$21(str, set);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return GoogleHelper._lambda$queries$83(this.arg$1, this.arg$2, (Map) obj);
    }
}
