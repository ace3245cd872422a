/*
 * Fills three fields of a SplashFragment from providers held in this object: the navigator, the
 * presenter and the offer-season use case. A caller builds it with create and then calls
 * injectMembers on each fragment. That method pulls one value from each provider and hands it to a
 * static setter, and each setter writes one field directly. The static setters can also be called
 * on their own to set a single field.
 */
package com.example.feature_splash.presentation;

import com.altenia.feature_offers.domain.GetOfferSeasonUseCase;
import com.example.feature_splash.navigation.SplashNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashNavigator> navigatorProvider;

  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<GetOfferSeasonUseCase> getOfferSeasonProvider;

  private SplashFragment_MembersInjector(Provider<SplashNavigator> navigatorProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<GetOfferSeasonUseCase> getOfferSeasonProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
    this.getOfferSeasonProvider = getOfferSeasonProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Each injection calls get on every provider again, so each fragment receives whatever the
    // providers yield at that moment. Fields are set in this order: navigator, presenter, use
    // case.
    injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGetOfferSeason(instance, getOfferSeasonProvider.get());
  }

  public static MembersInjector<SplashFragment> create(Provider<SplashNavigator> navigatorProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<GetOfferSeasonUseCase> getOfferSeasonProvider) {
    return new SplashFragment_MembersInjector(navigatorProvider, presenterProvider, getOfferSeasonProvider);
  }

  // Writes the field directly instead of calling a setter, so the fragment's navigator field must
  // be reachable from this package.
  public static void injectNavigator(SplashFragment instance, SplashNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(SplashFragment instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGetOfferSeason(SplashFragment instance,
      GetOfferSeasonUseCase getOfferSeason) {
    instance.getOfferSeason = getOfferSeason;
  }
}
