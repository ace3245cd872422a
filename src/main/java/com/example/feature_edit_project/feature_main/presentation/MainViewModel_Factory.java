/*
 * Builds MainViewModel instances for Dagger from seven providers: an AssetManager, a
 * StoreInteractor, the feature's ContentRepository, a TutorialRepository, an IProjectRepository, a
 * second ContentRepository from the shared models package and a ClothesTypeEventTracker. create
 * only stores the providers; each get call pulls one value from every provider and hands them, in
 * constructor order, to newInstance. newInstance can also be called directly when the dependencies
 * are already at hand.
 */
package com.example.feature_edit_project.feature_main.presentation;

import android.content.res.AssetManager;

import com.example.feature_edit_project.feature_main.data.ContentRepository;
import com.example.feature_edit_project.feature_main.utils.ClothesTypeEventTracker;
import com.example.feature_edit_project.feature_tutorial.data.TutorialRepository;
import com.example.shared_domain.IProjectRepository;
import com.brimetor.bridge.store.StoreInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  /**
   * Supplies the feature-level ContentRepository, which the view model receives as
   * clothesRepository; it is a different type from the shared models repository held further down.
   */
  private final Provider<ContentRepository> clothesRepositoryProvider;

  private final Provider<TutorialRepository> tutorialRepositoryProvider;

  private final Provider<IProjectRepository> projectRepositoryProvider;

  /**
   * Written fully qualified because its simple name ContentRepository clashes with the imported
   * feature-level class.
   */
  private final Provider<com.example.shared_data.project.data.models.ContentRepository> modelsRepositoryProvider;

  private final Provider<ClothesTypeEventTracker> clothesTypeEventTrackerProvider;

  private MainViewModel_Factory(Provider<AssetManager> assetManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ContentRepository> clothesRepositoryProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<IProjectRepository> projectRepositoryProvider,
      Provider<com.example.shared_data.project.data.models.ContentRepository> modelsRepositoryProvider,
      Provider<ClothesTypeEventTracker> clothesTypeEventTrackerProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.clothesRepositoryProvider = clothesRepositoryProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.modelsRepositoryProvider = modelsRepositoryProvider;
    this.clothesTypeEventTrackerProvider = clothesTypeEventTrackerProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are read left to right, so the asset manager is fetched first and the event
    // tracker last; each one is asked on every call, so their scoping decides whether instances
    // are shared between view models.
    return newInstance(assetManagerProvider.get(), storeInteractorProvider.get(), clothesRepositoryProvider.get(), tutorialRepositoryProvider.get(), projectRepositoryProvider.get(), modelsRepositoryProvider.get(), clothesTypeEventTrackerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AssetManager> assetManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<ContentRepository> clothesRepositoryProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<IProjectRepository> projectRepositoryProvider,
      Provider<com.example.shared_data.project.data.models.ContentRepository> modelsRepositoryProvider,
      Provider<ClothesTypeEventTracker> clothesTypeEventTrackerProvider) {
    return new MainViewModel_Factory(assetManagerProvider, storeInteractorProvider, clothesRepositoryProvider, tutorialRepositoryProvider, projectRepositoryProvider, modelsRepositoryProvider, clothesTypeEventTrackerProvider);
  }

  public static MainViewModel newInstance(AssetManager assetManager,
      StoreInteractor storeInteractor, ContentRepository clothesRepository,
      TutorialRepository tutorialRepository, IProjectRepository projectRepository,
      com.example.shared_data.project.data.models.ContentRepository modelsRepository,
      ClothesTypeEventTracker clothesTypeEventTracker) {
    // The two ContentRepository types go in separate positions, feature-level third and shared
    // sixth, matching the MainViewModel constructor.
    return new MainViewModel(assetManager, storeInteractor, clothesRepository, tutorialRepository, projectRepository, modelsRepository, clothesTypeEventTracker);
  }
}
