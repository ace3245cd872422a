/*
 * Builds ChoiceModelViewModel objects for Dagger from four providers. Each call to get takes one
 * value from every provider and passes the four to newInstance in constructor order. The static
 * create builds the factory from the same providers, and newInstance builds a ViewModel directly
 * from values already resolved. Whether two ViewModels share the same dependency objects depends
 * on how each provider is scoped.
 */
package com.renbetra.feature_choice_model.presentation;

import android.content.res.AssetManager;

import com.brimetor.bridge.store.StoreInteractor;
import com.renbetra.shared_data.project.data.models.ContentRepository;
import com.renbetra.shared_domain.IProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ChoiceModelViewModel_Factory implements Factory<ChoiceModelViewModel> {
  // Providers are stored instead of values, so dependencies are resolved at each get, not when the
  // factory is built.
  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<IProjectRepository> projectRepositoryProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public ChoiceModelViewModel_Factory(Provider<StoreInteractor> storeInteractorProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IProjectRepository> projectRepositoryProvider,
      Provider<AssetManager> assetManagerProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public ChoiceModelViewModel get() {
    // Each call asks every provider once and builds a new ViewModel.
    return newInstance(storeInteractorProvider.get(), contentRepositoryProvider.get(), projectRepositoryProvider.get(), assetManagerProvider.get());
  }

  public static ChoiceModelViewModel_Factory create(
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IProjectRepository> projectRepositoryProvider,
      Provider<AssetManager> assetManagerProvider) {
    // Just forwards to the constructor; it keeps no cache, so two calls give two factories.
    return new ChoiceModelViewModel_Factory(storeInteractorProvider, contentRepositoryProvider, projectRepositoryProvider, assetManagerProvider);
  }

  public static ChoiceModelViewModel newInstance(StoreInteractor storeInteractor,
      ContentRepository contentRepository, IProjectRepository projectRepository,
      AssetManager assetManager) {
    // Argument order follows the ChoiceModelViewModel constructor: store interactor, content
    // repository, project repository, asset manager.
    return new ChoiceModelViewModel(storeInteractor, contentRepository, projectRepository, assetManager);
  }
}
