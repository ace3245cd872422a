/*
 * Fills a TutorialFragment's navigator field with a StoriesNavigator for Dagger. create wraps a
 * navigator provider, and each injectMembers call asks that provider for a navigator and passes it
 * to the static injectNavigator. Code that already holds a navigator can call injectNavigator
 * without building an injector.
 */
package com.example.feature_stories.tutorial;

import com.example.feature_stories.stories.navigator.StoriesNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<StoriesNavigator> navigatorProvider;

  private TutorialFragment_MembersInjector(Provider<StoriesNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<TutorialFragment> create(
      Provider<StoriesNavigator> navigatorProvider) {
    return new TutorialFragment_MembersInjector(navigatorProvider);
  }

  public static void injectNavigator(TutorialFragment instance, StoriesNavigator navigator) {
    // Writes the field directly, so the fragment's navigator field must be visible from this
    // package. A null navigator is stored as is.
    instance.navigator = navigator;
  }
}
