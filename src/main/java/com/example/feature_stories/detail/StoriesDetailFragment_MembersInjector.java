/*
 * Writes a StoriesNavigator into a fragment's navigator field. injectMembers asks the provider for
 * a value on each call and hands it to the static injectNavigator, which assigns the field
 * directly.
 */
package com.example.feature_stories.detail;

import com.example.feature_stories.stories.navigator.StoriesNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StoriesDetailFragment_MembersInjector implements MembersInjector<StoriesDetailFragment> {
  private final Provider<StoriesNavigator> navigatorProvider;

  private StoriesDetailFragment_MembersInjector(Provider<StoriesNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(StoriesDetailFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static MembersInjector<StoriesDetailFragment> create(
      Provider<StoriesNavigator> navigatorProvider) {
    return new StoriesDetailFragment_MembersInjector(navigatorProvider);
  }

  /**
   * Static, so a caller that already holds a navigator can set the field without an injector; the
   * field must be visible in this package for the assignment to compile.
   */
  public static void injectNavigator(StoriesDetailFragment instance, StoriesNavigator navigator) {
    instance.navigator = navigator;
  }
}
