/*
 * Answers the splash screen's subscription question by delegating to the store interactor's
 * purchase check.
 */
package com.renbetra.feature_splash.presentation

import com.brimetor.bridge.store.StoreInteractor
import javax.inject.Inject

class SplashPresenter @Inject constructor(
    private val storeInteractor: StoreInteractor
) {
    suspend fun isSubbed(): Boolean {
        return storeInteractor.isPurchased()
    }
}
