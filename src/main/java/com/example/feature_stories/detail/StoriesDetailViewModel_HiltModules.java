/*
 * Registers StoriesDetailViewModel for Hilt's view model lookup through two modules keyed by the
 * same lazy class key. BindsModule puts the instance into the ViewModel map, and KeyModule marks
 * the class as present in the key set.
 */
package com.example.feature_stories.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoriesDetailViewModel_HiltModules {
  /**
   * The private constructors keep the outer holder and both modules from being instantiated.
   */
  private StoriesDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(StoriesDetailViewModel.class)
    public abstract ViewModel binds(StoriesDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(StoriesDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
