/*
 * RxJava Consumer holding a GoogleHelper and a BehaviorSubject; accept casts each item to
 * SkuDetailsParams.Builder and hands the helper, the subject and the builder to
 * _lambda$queries$86.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

final class GoogleHelper$$Lambda$23 implements Consumer {
    private final GoogleHelper arg$1;
    /**
     * Passed on as is to _lambda$queries$86, so the same subject is used for every item this
     * Consumer receives.
     */
    private final BehaviorSubject arg$2;

    private GoogleHelper$$Lambda$23(GoogleHelper googleHelper, BehaviorSubject behaviorSubject) {
        this.arg$1 = googleHelper;
        this.arg$2 = behaviorSubject;
    }

    public static Consumer lambdaFactory$(GoogleHelper googleHelper, BehaviorSubject behaviorSubject) {
        return new GoogleHelper$$Lambda$23(googleHelper, behaviorSubject);
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$queries$86(this.arg$1, this.arg$2, (SkuDetailsParams.Builder) obj);
    }
}
