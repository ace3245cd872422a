/*
 * RxJava Consumer bound to one request set; each ProductRequest it receives is passed with that
 * set to GoogleHelper.collectRequest.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.ProductRequest;

import io.reactivex.functions.Consumer;

import java.util.Set;

final class CollectRequest implements Consumer {
    /**
     * Stored as given, without copying, so every call works on the caller's own set object.
     */
    private final Set requests;

    private CollectRequest(final Set requests) {
        this.requests = requests;
    }

    public static Consumer create(final Set requests) {
        return new CollectRequest(requests);
    }

    @Override
    public void accept(final Object request) throws Exception {
        GoogleHelper.collectRequest(requests, (ProductRequest) request);
    }
}
