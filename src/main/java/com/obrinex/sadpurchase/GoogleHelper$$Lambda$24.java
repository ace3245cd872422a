/*
 * RxJava Function capturing one String; apply casts each item to SkuDetailsParams.Builder and
 * returns what _lambda$queries$87 builds from that string and builder, and the string stays fixed
 * for every item.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.functions.Function;

final class GoogleHelper$$Lambda$24 implements Function {
    private final String arg$1;

    private GoogleHelper$$Lambda$24(String str) {
        this.arg$1 = str;
    }

    public static Function lambdaFactory$(String str) {
        return new GoogleHelper$$Lambda$24(str);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return GoogleHelper._lambda$queries$87(this.arg$1, (SkuDetailsParams.Builder) obj);
    }
}
