/*
 * Adapts EditProjectHiltModule.provideTutorialRepository into a Dagger Factory. The factory keeps
 * the module instance and a Context provider. get fetches a Context, calls the module method and
 * rejects a null result.
 */
package com.example.feature_edit_project;

import android.content.Context;

import com.example.feature_edit_project.feature_tutorial.data.TutorialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EditProjectHiltModule_ProvideTutorialRepositoryFactory implements Factory<TutorialRepository> {
  private final EditProjectHiltModule module;

  private final Provider<Context> contextProvider;

  private EditProjectHiltModule_ProvideTutorialRepositoryFactory(EditProjectHiltModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TutorialRepository get() {
    // A Context is fetched and the module method is called on every get(); this factory caches no
    // repository.
    return provideTutorialRepository(module, contextProvider.get());
  }

  public static EditProjectHiltModule_ProvideTutorialRepositoryFactory create(
      EditProjectHiltModule module, Provider<Context> contextProvider) {
    return new EditProjectHiltModule_ProvideTutorialRepositoryFactory(module, contextProvider);
  }

  public static TutorialRepository provideTutorialRepository(EditProjectHiltModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a missing repository fails
    // here at provision rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideTutorialRepository(context));
  }
}
