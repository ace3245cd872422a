/*
 * Supplies Preferences objects to Dagger: create stores a SharedPreferences provider, and get
 * pulls one SharedPreferences from it per call and hands it to newInstance, which constructs the
 * result.
 */
package com.example.feature_edit_project.shared_data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private Preferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Preferences get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static Preferences_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new Preferences_Factory(sharedPreferencesProvider);
  }

  /**
   * Being static, it lets a caller already holding a SharedPreferences build a Preferences without
   * any provider.
   */
  public static Preferences newInstance(SharedPreferences sharedPreferences) {
    return new Preferences(sharedPreferences);
  }
}
