/*
 * Registers BrushesViewModel with Hilt's view model map in two parts. BindsModule maps the class
 * key to the view model, bound as a ViewModel. KeyModule adds the same class key to the key set
 * with the value true.
 */
package com.example.feature_edit_project.feature_brushes.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrushesViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, so the class only groups the two nested modules.
   */
  private BrushesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BrushesViewModel.class)
    public abstract ViewModel binds(BrushesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BrushesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
