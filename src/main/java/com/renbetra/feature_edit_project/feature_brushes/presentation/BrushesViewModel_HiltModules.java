/*
 * Registers BrushesViewModel in Hilt's view model maps: KeyModule marks the class as present, and
 * BindsModule maps its class key to the instance as a ViewModel.
 */
package com.renbetra.feature_edit_project.feature_brushes.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrushesViewModel_HiltModules {
  private BrushesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only records that a binding exists for this key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrushesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BrushesViewModel.class)
    public abstract ViewModel binds(BrushesViewModel vm);
  }
}
