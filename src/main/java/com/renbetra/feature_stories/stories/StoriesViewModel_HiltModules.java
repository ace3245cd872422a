package com.renbetra.feature_stories.stories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers StoriesViewModel in two Dagger map multibindings under the same lazy class key.
 * BindsModule binds it as a ViewModel, and KeyModule contributes a boolean entry for that key, so
 * the two maps line up key for key.
 */
public final class StoriesViewModel_HiltModules {
  private StoriesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoriesViewModel.class)
    public abstract ViewModel binds(StoriesViewModel input);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoriesViewModel.class)
    public static boolean provide() {
      // The constant true carries no data of its own; what the map gains is an entry under this
      // key.
      return true;
    }
  }
}
