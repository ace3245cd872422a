/*
 * RxJava Function capturing a Set and a String, stored in that order; apply casts each item to
 * ProductRequest and returns _lambda$queries$85's result, passing the set first and the string
 * second, the reverse of GoogleHelper$$Lambda$21's order.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.ProductRequest;

import io.reactivex.functions.Function;

import java.util.Set;

final class GoogleHelper$$Lambda$22 implements Function {
    private final Set arg$1;
    private final String arg$2;

    private GoogleHelper$$Lambda$22(Set set, String str) {
        this.arg$1 = set;
        this.arg$2 = str;
    }

    public static Function lambdaFactory$(Set set, String str) {
        return new GoogleHelper$$Lambda$22(set, str);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return GoogleHelper._lambda$queries$85(this.arg$1, this.arg$2, (ProductRequest) obj);
    }
}
