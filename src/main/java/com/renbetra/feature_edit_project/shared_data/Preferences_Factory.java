/*
 * Creates Preferences objects around an Android SharedPreferences. get pulls one SharedPreferences
 * from the stored provider and forwards it to newInstance, which calls the constructor.
 */
package com.renbetra.feature_edit_project.shared_data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public Preferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Preferences get() {
    // A new Preferences wrapper is built per call, whether or not the underlying SharedPreferences
    // instance is shared.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static Preferences_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new Preferences_Factory(sharedPreferencesProvider);
  }

  public static Preferences newInstance(SharedPreferences sharedPreferences) {
    return new Preferences(sharedPreferences);
  }
}
