/*
 * Registers ChoiceModelViewModel with Hilt's view-model machinery through two Dagger modules.
 * BindsModule adds the view model to the Hilt view-model map, keyed by its class. KeyModule puts
 * the same class key into the key set that marks it as a Hilt-managed view model.
 */
package com.example.feature_choice_model.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChoiceModelViewModel_HiltModules {
  private ChoiceModelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChoiceModelViewModel.class)
    public abstract ViewModel binds(ChoiceModelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only records that the key is present. Hilt reads the key set, not this
     * boolean.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChoiceModelViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
