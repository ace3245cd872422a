/*
 * Registers ContestViewModel with Hilt's view-model maps under a lazy class key. BindsModule maps
 * that key to the view model itself, and KeyModule adds the same key to the key set.
 */
package com.example.feature_contest.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContestViewModel_HiltModules {
  private ContestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map value without a hand-written provider
     * method.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ContestViewModel.class)
    public abstract ViewModel binds(ContestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ContestViewModel.class)
    public static boolean provide() {
      // Only the key matters in this entry; true is a fixed marker value.
      return true;
    }
  }
}
