package com.obrinex.crosspromofs.offerView;

import io.reactivex.subjects.PublishSubject;

/**
 * The offer page's loading: finished, failed, shown.
 */
public interface LoadOfferCallback {
    PublishSubject<Integer> onFSFinishLoad();

    PublishSubject<Integer> onFSError();

    PublishSubject<Integer> onFSShown();
}
