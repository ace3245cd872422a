/*
 * Dagger factory for GetOfferSeasonUseCase, which takes no dependencies; create returns one shared
 * factory held in a holder class, while get builds a new use case on every call.
 */
package com.altenia.feature_offers.domain;

import dagger.internal.Factory;

public final class GetOfferSeasonUseCase_Factory implements Factory<GetOfferSeasonUseCase> {

	@Override
	public GetOfferSeasonUseCase get() {
		return newInstance();
	}

	public static GetOfferSeasonUseCase_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static GetOfferSeasonUseCase newInstance() {
		return new GetOfferSeasonUseCase();
	}

	/**
	 * The holder class is initialized once, on the first create call, so every caller gets the
	 * same factory object.
	 */
	private static final class InstanceHolder {

		static final GetOfferSeasonUseCase_Factory INSTANCE = new GetOfferSeasonUseCase_Factory();
	}
}
