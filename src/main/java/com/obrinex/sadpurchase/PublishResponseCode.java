/*
 * Consumer bound to one BehaviorSubject; it passes each incoming Integer response code, together
 * with that subject, to GoogleHelper.publishResponseCode.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

final class PublishResponseCode implements Consumer {
    /**
     * Every code this consumer sees goes with this same subject; a BehaviorSubject replays its
     * latest value to each new subscriber.
     */
    final private BehaviorSubject subject;

    private PublishResponseCode(final BehaviorSubject subject) {
        this.subject = subject;
    }

    public static Consumer create(final BehaviorSubject subject) {
        return new PublishResponseCode(subject);
    }

    @Override
    public void accept(final Object responseCode) throws Exception {
        GoogleHelper.publishResponseCode(subject, (Integer) responseCode);
    }
}
