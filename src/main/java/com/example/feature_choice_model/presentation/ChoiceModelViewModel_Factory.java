/*
 * Builds ChoiceModelViewModel instances for Dagger from four providers: a store interactor, a
 * content repository, a project repository and the Android AssetManager. Dagger creates the
 * factory through create with the four providers. Each get call then fetches one value from every
 * provider and hands them to newInstance, which calls the view-model constructor. Tests or other
 * callers can use newInstance directly to build a view model from plain objects without any
 * providers.
 */
package com.example.feature_choice_model.presentation;

import android.content.res.AssetManager;

import com.example.shared_data.project.data.models.ContentRepository;
import com.example.shared_domain.IProjectRepository;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChoiceModelViewModel_Factory implements Factory<ChoiceModelViewModel> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<IProjectRepository> projectRepositoryProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private ChoiceModelViewModel_Factory(Provider<StoreInteractor> storeInteractorProvider,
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
    // Builds a new view model on each call. The providers are read in constructor order: store,
    // content, project, assets.
    return newInstance(storeInteractorProvider.get(), contentRepositoryProvider.get(), projectRepositoryProvider.get(), assetManagerProvider.get());
  }

  public static ChoiceModelViewModel_Factory create(
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IProjectRepository> projectRepositoryProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new ChoiceModelViewModel_Factory(storeInteractorProvider, contentRepositoryProvider, projectRepositoryProvider, assetManagerProvider);
  }

  /**
   * The argument order here must match the ChoiceModelViewModel constructor exactly. Because two
   * parameters are repositories of different types, a swap would fail to compile rather than pass
   * silently.
   */
  public static ChoiceModelViewModel newInstance(StoreInteractor storeInteractor,
      ContentRepository contentRepository, IProjectRepository projectRepository,
      AssetManager assetManager) {
    return new ChoiceModelViewModel(storeInteractor, contentRepository, projectRepository, assetManager);
  }
}
