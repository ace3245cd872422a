/*
 * Registers ChoiceModelViewModel with Hilt through two Dagger modules keyed by the same class. One
 * puts the ViewModel into a map in the ViewModel component. The other records the class key with
 * the value true in the activity-retained component.
 */
package com.renbetra.feature_choice_model.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChoiceModelViewModel_HiltModules {
  /**
   * Private, because the class only holds the two nested modules.
   */
  private ChoiceModelViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the bound ChoiceModelViewModel to the ViewModel map under its class key, so a lookup by
     * that class yields this instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChoiceModelViewModel.class)
    public abstract ViewModel binds(ChoiceModelViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true for every call; what matters is that the class key is present in the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChoiceModelViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
