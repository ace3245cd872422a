/*
 * Fills three fields of a SettingsFragment: the settings navigator, the subscriptions interactor
 * and the store interactor. create stores the providers, and injectMembers takes one value from
 * each. Each value goes to a static setter that assigns the field directly, so the fragment's
 * fields must be reachable from this package.
 */
package com.example.feature_settings.presentation;

import com.example.feature_settings.navigation.SettingsNavigator;
import com.example.shared_utils.SubscriptionsInteractor;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // Each provider is asked for a value only when injectMembers runs, not when this injector is
  // built.
  private final Provider<SettingsNavigator> navigatorProvider;

  private final Provider<SubscriptionsInteractor> subInteractorProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  private SettingsFragment_MembersInjector(Provider<SettingsNavigator> navigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.subInteractorProvider = subInteractorProvider;
    this.storeInteractorProvider = storeInteractorProvider;
  }

  // Runs the three setters in a fixed order and asks every provider again on each call. Repeated
  // injection therefore replaces earlier values, and whether they are the same objects depends on
  // the bindings' scopes.
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSubInteractor(instance, subInteractorProvider.get());
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsNavigator> navigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    return new SettingsFragment_MembersInjector(navigatorProvider, subInteractorProvider, storeInteractorProvider);
  }

  // Usable without providers, to set a navigator directly; the annotation records which field it
  // writes.
  @InjectedFieldSignature("com.example.feature_settings.presentation.SettingsFragment.navigator")
  public static void injectNavigator(SettingsFragment instance, SettingsNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.example.feature_settings.presentation.SettingsFragment.subInteractor")
  public static void injectSubInteractor(SettingsFragment instance,
      SubscriptionsInteractor subInteractor) {
    instance.subInteractor = subInteractor;
  }

  @InjectedFieldSignature("com.example.feature_settings.presentation.SettingsFragment.storeInteractor")
  public static void injectStoreInteractor(SettingsFragment instance,
      StoreInteractor storeInteractor) {
    instance.storeInteractor = storeInteractor;
  }
}
