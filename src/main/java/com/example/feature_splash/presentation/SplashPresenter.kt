/*
 * Exposes the store's purchase check to the splash screen as a suspending call.
 */
package com.example.feature_splash.presentation

import com.brimetor.bridge.store.StoreInteractor
import javax.inject.Inject

class SplashPresenter @Inject constructor(
	private val storeInteractor: StoreInteractor
) {

	suspend fun isSubbed() = storeInteractor.isPurchased()
}
