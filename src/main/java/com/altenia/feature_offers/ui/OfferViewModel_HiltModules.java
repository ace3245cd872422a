/*
 * Two Dagger modules register OfferViewModel in Hilt's view model maps, both lazily keyed by the
 * OfferViewModel class. BindsModule maps the key to the injected instance, typed as a ViewModel.
 * KeyModule adds the same key to the key set with the value true.
 */
package com.altenia.feature_offers.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfferViewModel_HiltModules {

	private OfferViewModel_HiltModules() {}

	@Module
	public abstract static class BindsModule {

		private BindsModule() {}

		@Binds
		@IntoMap
		@HiltViewModelMap
		@LazyClassKey(OfferViewModel.class)
		public abstract ViewModel binds(OfferViewModel vm);
	}

	@Module
	public static final class KeyModule {

		private KeyModule() {}

		@Provides
		@IntoMap
		@HiltViewModelMap.KeySet
		@LazyClassKey(OfferViewModel.class)
		public static boolean provide() {
			return true;
		}
	}
}
