/*
 * RxJava Function capturing a GoogleHelper, a PurchaseProduct and a BehaviorSubject; apply casts
 * each item to PurchaseProduct and returns what _lambda$launchInapp$108 yields from all four.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

final class GoogleHelper$$Lambda$32 implements Function {
    private final GoogleHelper arg$1;
    private final PurchaseProduct arg$2;
    private final BehaviorSubject arg$3;

    private GoogleHelper$$Lambda$32(GoogleHelper googleHelper, PurchaseProduct purchaseProduct, BehaviorSubject behaviorSubject) {
        this.arg$1 = googleHelper;
        this.arg$2 = purchaseProduct;
        this.arg$3 = behaviorSubject;
    }

    public static Function lambdaFactory$(GoogleHelper googleHelper, PurchaseProduct purchaseProduct, BehaviorSubject behaviorSubject) {
        return new GoogleHelper$$Lambda$32(googleHelper, purchaseProduct, behaviorSubject);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Two PurchaseProducts reach the helper here: the captured one as the second argument and
        // the incoming item as the last, so swapping them changes which product the helper sees in
        // each position.
        return GoogleHelper._lambda$launchInapp$108(this.arg$1, this.arg$2, this.arg$3, (PurchaseProduct) obj);
    }
}
