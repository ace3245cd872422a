/*
 * Creates a MainViewModel on each get call from six providers, which cover assets, the store,
 * tutorial and project data, and two distinct ContentRepository types. The providers are held from
 * construction and queried only in get, so each view model receives whatever those providers
 * return at that moment. The static newInstance lets callers that already hold the dependencies
 * bypass the providers.
 */
package com.renbetra.feature_edit_project.feature_main.presentation;

import android.content.res.AssetManager;

import com.brimetor.bridge.store.StoreInteractor;
import com.renbetra.feature_edit_project.feature_main.data.ContentRepository;
import com.renbetra.feature_edit_project.feature_tutorial.data.TutorialRepository;
import com.renbetra.shared_domain.IProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  /**
   * Provider of this package's ContentRepository, passed as the third constructor argument.
   */
  private final Provider<ContentRepository> clothesRepositoryProvider;

  private final Provider<TutorialRepository> tutorialRepositoryProvider;

  private final Provider<IProjectRepository> projectRepositoryProvider;

  /**
   * Provider of the shared_data ContentRepository, a different type from the one above despite the
   * same simple name, which is why it is referenced by its full package path.
   */
  private final Provider<com.renbetra.shared_data.project.data.models.ContentRepository> modelsRepositoryProvider;

  public MainViewModel_Factory(Provider<AssetManager> assetManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ContentRepository> clothesRepositoryProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<IProjectRepository> projectRepositoryProvider,
      Provider<com.renbetra.shared_data.project.data.models.ContentRepository> modelsRepositoryProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.clothesRepositoryProvider = clothesRepositoryProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.modelsRepositoryProvider = modelsRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are fetched left to right in constructor order, so provider side effects run in
    // that sequence, and a provider that throws stops the later ones from being called.
    return newInstance(assetManagerProvider.get(), storeInteractorProvider.get(), clothesRepositoryProvider.get(), tutorialRepositoryProvider.get(), projectRepositoryProvider.get(), modelsRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AssetManager> assetManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ContentRepository> clothesRepositoryProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<IProjectRepository> projectRepositoryProvider,
      Provider<com.renbetra.shared_data.project.data.models.ContentRepository> modelsRepositoryProvider) {
    return new MainViewModel_Factory(assetManagerProvider, storeInteractorProvider, clothesRepositoryProvider, tutorialRepositoryProvider, projectRepositoryProvider, modelsRepositoryProvider);
  }

  /**
   * The third and last parameters are the two distinct ContentRepository types, told apart only by
   * package.
   */
  public static MainViewModel newInstance(AssetManager assetManager,
      StoreInteractor storeInteractor, ContentRepository clothesRepository,
      TutorialRepository tutorialRepository, IProjectRepository projectRepository,
      com.renbetra.shared_data.project.data.models.ContentRepository modelsRepository) {
    return new MainViewModel(assetManager, storeInteractor, clothesRepository, tutorialRepository, projectRepository, modelsRepository);
  }
}
