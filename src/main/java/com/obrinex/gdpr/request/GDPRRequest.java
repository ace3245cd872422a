/*
 * Implementations start a fetch with request() and publish the result on the shared subject.
 */
package com.obrinex.gdpr.request;

import io.reactivex.subjects.PublishSubject;

/**
 * Asks the policy server for the policy parameters; they arrive on arrivalOfParameters.
 */
public interface GDPRRequest {
    /**
     * Fields in an interface are static final, so this one subject is shared by every
     * implementation and every subscriber.
     */
    PublishSubject<GDPRParams> arrivalOfParameters = PublishSubject.create();

    void request();
}
