/*
 * Fills a StoriesFragment's navigator field for Dagger. create wraps a navigator provider, and
 * each injectMembers call asks that provider for a navigator and passes it to the static
 * injectNavigator. Code that already holds a navigator can call injectNavigator without building
 * an injector.
 */
package com.example.feature_stories.stories;

import com.example.feature_stories.stories.navigator.StoriesNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoriesFragment_MembersInjector implements MembersInjector<StoriesFragment> {
  private final Provider<StoriesNavigator> navigatorProvider;

  private StoriesFragment_MembersInjector(Provider<StoriesNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(StoriesFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<StoriesFragment> create(
      Provider<StoriesNavigator> navigatorProvider) {
    return new StoriesFragment_MembersInjector(navigatorProvider);
  }

  public static void injectNavigator(StoriesFragment instance, StoriesNavigator navigator) {
    // Writes the field directly, so the fragment's navigator field must be visible from this
    // package. A null navigator is stored as is.
    instance.navigator = navigator;
  }
}
