/*
 * Sets a SettingsFragment's storeInteractor field through Dagger's MembersInjector contract.
 * injectMembers gets a StoreInteractor from the held provider and passes it to the static
 * injectStoreInteractor, which assigns the field.
 */
package com.renbetra.feature_settings.presentation;

import com.brimetor.bridge.store.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public SettingsFragment_MembersInjector(
      Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new SettingsFragment_MembersInjector(storeInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The provider is asked once per injectMembers call, so injecting the same fragment twice
    // replaces the earlier value.
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  public static void injectStoreInteractor(SettingsFragment instance,
      StoreInteractor storeInteractor) {
    instance.storeInteractor = storeInteractor;
  }
}
