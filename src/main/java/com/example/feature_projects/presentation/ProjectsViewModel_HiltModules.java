/*
 * Holds two modules that register ProjectsViewModel under its class key: one binds the instance
 * into the view model map, and the other marks the key in a key set.
 */
package com.example.feature_projects.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProjectsViewModel_HiltModules {
  private ProjectsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ProjectsViewModel.class)
    public abstract ViewModel binds(ProjectsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks the class key as present in the key set.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ProjectsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
