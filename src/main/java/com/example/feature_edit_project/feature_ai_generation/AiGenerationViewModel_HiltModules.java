/*
 * Registers AiGenerationViewModel with Hilt's view model map in two parts. BindsModule maps the
 * class key to the view model, bound as a ViewModel. KeyModule adds the same class key to the key
 * set with the value true.
 */
package com.example.feature_edit_project.feature_ai_generation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AiGenerationViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, so the class only groups the two nested modules.
   */
  private AiGenerationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AiGenerationViewModel.class)
    public abstract ViewModel binds(AiGenerationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AiGenerationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
