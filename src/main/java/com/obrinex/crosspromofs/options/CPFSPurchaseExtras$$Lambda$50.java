/*
 * Applies _lambda$restoreFailedWithError$49 to each Map as an RxJava Function and returns its
 * result as is.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$50 implements Function {
    /**
     * Created once when the class loads and shared by every caller of lambdaFactory$.
     */
    private static final CPFSPurchaseExtras$$Lambda$50 instance = new CPFSPurchaseExtras$$Lambda$50();

    private CPFSPurchaseExtras$$Lambda$50() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$restoreFailedWithError$49((Map) obj);
    }
}
