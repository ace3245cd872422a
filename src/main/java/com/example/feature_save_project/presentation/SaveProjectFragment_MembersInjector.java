/*
 * Fills four fields of a SaveProjectFragment from Dagger providers: the save-project navigator,
 * the rate-us navigator, the subscriptions interactor and the presenter. create wraps the four
 * providers once, and injectMembers then pulls a value from each provider. Each value goes to a
 * static setter that writes the field directly. The static setters can also be called alone with
 * ready objects, which skips the providers entirely.
 */
package com.example.feature_save_project.presentation;

import com.example.feature_rate_us.navigation.RateUsNavigator;
import com.example.feature_save_project.navigation.SaveProjectNavigator;
import com.example.shared_utils.SubscriptionsInteractor;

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
public final class SaveProjectFragment_MembersInjector implements MembersInjector<SaveProjectFragment> {
  // Providers are held rather than values, so a value is fetched only when injectMembers runs,
  // once per call.
  private final Provider<SaveProjectNavigator> navigatorProvider;

  private final Provider<RateUsNavigator> rateUsNavigatorProvider;

  private final Provider<SubscriptionsInteractor> subInteractorProvider;

  private final Provider<SaveProjectPresenter> presenterProvider;

  private SaveProjectFragment_MembersInjector(
      Provider<SaveProjectNavigator> navigatorProvider,
      Provider<RateUsNavigator> rateUsNavigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider,
      Provider<SaveProjectPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.rateUsNavigatorProvider = rateUsNavigatorProvider;
    this.subInteractorProvider = subInteractorProvider;
    this.presenterProvider = presenterProvider;
  }

  // Calls get on each provider in field order on every call, so injecting the same fragment twice
  // fetches the dependencies again; whether the same objects come back depends on how each binding
  // is scoped.
  @Override
  public void injectMembers(SaveProjectFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectRateUsNavigator(instance, rateUsNavigatorProvider.get());
    injectSubInteractor(instance, subInteractorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // The only way to build an instance, since the constructor is private.
  public static MembersInjector<SaveProjectFragment> create(
      Provider<SaveProjectNavigator> navigatorProvider,
      Provider<RateUsNavigator> rateUsNavigatorProvider,
      Provider<SubscriptionsInteractor> subInteractorProvider,
      Provider<SaveProjectPresenter> presenterProvider) {
    return new SaveProjectFragment_MembersInjector(navigatorProvider, rateUsNavigatorProvider, subInteractorProvider, presenterProvider);
  }

  // Writes straight into the fragment's field, so that field must be visible to this package
  // rather than private; the annotation names the target field.
  @InjectedFieldSignature("com.example.feature_save_project.presentation.SaveProjectFragment.navigator")
  public static void injectNavigator(SaveProjectFragment instance, SaveProjectNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.example.feature_save_project.presentation.SaveProjectFragment.rateUsNavigator")
  public static void injectRateUsNavigator(SaveProjectFragment instance,
      RateUsNavigator rateUsNavigator) {
    instance.rateUsNavigator = rateUsNavigator;
  }

  @InjectedFieldSignature("com.example.feature_save_project.presentation.SaveProjectFragment.subInteractor")
  public static void injectSubInteractor(SaveProjectFragment instance,
      SubscriptionsInteractor subInteractor) {
    instance.subInteractor = subInteractor;
  }

  @InjectedFieldSignature("com.example.feature_save_project.presentation.SaveProjectFragment.presenter")
  public static void injectPresenter(SaveProjectFragment instance, SaveProjectPresenter presenter) {
    instance.presenter = presenter;
  }
}
