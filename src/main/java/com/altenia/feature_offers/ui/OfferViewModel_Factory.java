/*
 * Dagger factory that builds OfferViewModel from three providers: a StoreInteractor, a
 * GetOfferSeasonUseCase and a SavedStateHandle. create only stores the providers. Each get call
 * asks every provider for a value, in constructor order, and hands the values to newInstance, so
 * no view model is cached here.
 */
package com.altenia.feature_offers.ui;

import androidx.lifecycle.SavedStateHandle;

import com.altenia.feature_offers.domain.GetOfferSeasonUseCase;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfferViewModel_Factory implements Factory<OfferViewModel> {

	private final Provider<StoreInteractor> storeInteractorProvider;

	private final Provider<GetOfferSeasonUseCase> getOfferSeasonProvider;

	private final Provider<SavedStateHandle> savedStateHandleProvider;

	private OfferViewModel_Factory(Provider<StoreInteractor> storeInteractorProvider,
			Provider<GetOfferSeasonUseCase> getOfferSeasonProvider,
			Provider<SavedStateHandle> savedStateHandleProvider) {
		this.storeInteractorProvider = storeInteractorProvider;
		this.getOfferSeasonProvider = getOfferSeasonProvider;
		this.savedStateHandleProvider = savedStateHandleProvider;
	}

	@Override
	public OfferViewModel get() {
		// The providers are queried on every call, so whether dependencies are shared or fresh
		// depends on the providers' scopes, not on this factory.
		return newInstance(storeInteractorProvider.get(), getOfferSeasonProvider.get(), savedStateHandleProvider.get());
	}

	public static OfferViewModel_Factory create(
			Provider<StoreInteractor> storeInteractorProvider,
			Provider<GetOfferSeasonUseCase> getOfferSeasonProvider,
			Provider<SavedStateHandle> savedStateHandleProvider) {
		return new OfferViewModel_Factory(storeInteractorProvider, getOfferSeasonProvider, savedStateHandleProvider);
	}

	/**
	 * Builds the view model directly from ready values, bypassing the providers.
	 */
	public static OfferViewModel newInstance(StoreInteractor storeInteractor,
			GetOfferSeasonUseCase getOfferSeason, SavedStateHandle savedStateHandle) {
		return new OfferViewModel(storeInteractor, getOfferSeason, savedStateHandle);
	}
}
