/*
 * Produces a TutorialRepository by calling provideTutorialRepository on a held
 * EditProjectHiltModule, using a Context taken from the provider. The static
 * provideTutorialRepository passes the module's result through checkNotNullFromProvides. As a
 * result, a null from the module raises an exception here instead of reaching consumers.
 */
package com.renbetra.feature_edit_project;

import android.content.Context;

import com.renbetra.feature_edit_project.feature_tutorial.data.TutorialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProjectHiltModule_ProvideTutorialRepositoryFactory implements Factory<TutorialRepository> {
  private final EditProjectHiltModule module;

  private final Provider<Context> contextProvider;

  public EditProjectHiltModule_ProvideTutorialRepositoryFactory(EditProjectHiltModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TutorialRepository get() {
    // Each get fetches a Context and calls the module again, and no result is cached here.
    return provideTutorialRepository(module, contextProvider.get());
  }

  public static EditProjectHiltModule_ProvideTutorialRepositoryFactory create(
      EditProjectHiltModule module, Provider<Context> contextProvider) {
    return new EditProjectHiltModule_ProvideTutorialRepositoryFactory(module, contextProvider);
  }

  public static TutorialRepository provideTutorialRepository(EditProjectHiltModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTutorialRepository(context));
  }
}
