/*
 * Dagger factory for KeyModule's boolean key-set entry. create returns one shared instance from a
 * holder class, and get delegates to KeyModule.provide, so it always yields true.
 */
package com.altenia.feature_offers.ui;

import dagger.internal.Factory;

public final class OfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

	@Override
	public Boolean get() {
		return provide();
	}

	public static OfferViewModel_HiltModules_KeyModule_ProvideFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static boolean provide() {
		return OfferViewModel_HiltModules.KeyModule.provide();
	}

	private static final class InstanceHolder {

		static final OfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfferViewModel_HiltModules_KeyModule_ProvideFactory();
	}
}
