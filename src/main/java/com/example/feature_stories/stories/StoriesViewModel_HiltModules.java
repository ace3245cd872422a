/*
 * Registers StoriesViewModel with Hilt's view model lookup through two Dagger modules. One module
 * binds the view model into a map keyed by its class. The other module adds the same class key to
 * a key set.
 */
package com.example.feature_stories.stories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoriesViewModel_HiltModules {
  private StoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(StoriesViewModel.class)
    public abstract ViewModel binds(StoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(StoriesViewModel.class)
    public static boolean provide() {
      // Only the key of this set entry carries meaning; the value is the constant true.
      return true;
    }
  }
}
