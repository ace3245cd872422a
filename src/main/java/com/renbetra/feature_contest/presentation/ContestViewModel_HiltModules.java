/*
 * Holds two Dagger modules keyed by the ContestViewModel class. BindsModule adds the view model to
 * a map of ViewModel bindings, and KeyModule adds a true flag to a map under the same key. Private
 * constructors keep all three classes from being instantiated from outside.
 */
package com.renbetra.feature_contest.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContestViewModel_HiltModules {
  private ContestViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContestViewModel.class)
    public abstract ViewModel binds(ContestViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContestViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
