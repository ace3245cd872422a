/*
 * Declares the Dagger component tree that Hilt builds for the app: SingletonC at the root,
 * ActivityRetainedC and ServiceC below it, ActivityC and ViewModelC below the retained component,
 * FragmentC and ViewC below the activity, and ViewWithFragmentC below the fragment. A parent
 * learns of each child through a builder module in its modules list, and it hands out that child's
 * builder through an entry-point interface it implements. Android classes are injected through the
 * _GeneratedInjector interfaces a component implements, so a class can be injected only at the
 * level that lists its injector.
 */
package com.renbetra.FashionDesignSketches;

import com.altenia.feature_offers.ui.OfferActivity_GeneratedInjector;
import com.altenia.feature_offers.ui.OfferViewModel_HiltModules;
import com.example.feature_choice_model.presentation.ChoiceModelFragment_GeneratedInjector;
import com.example.feature_choice_model.presentation.ChoiceModelViewModel_HiltModules;
import com.example.feature_contest.presentation.ContestFragment_GeneratedInjector;
import com.example.feature_contest.presentation.ContestViewModel_HiltModules;
import com.example.feature_contest.presentation.apps.ListOfAppsFragment_GeneratedInjector;
import com.example.feature_contest.presentation.sent_dialog.ProjectSentDialogFragment_GeneratedInjector;
import com.example.feature_edit_project.EditProjectHiltModule;
import com.example.feature_edit_project.feature_ai_generation.AiGenerationFragment_GeneratedInjector;
import com.example.feature_edit_project.feature_ai_generation.AiGenerationViewModel_HiltModules;
import com.example.feature_edit_project.feature_brushes.presentation.BrushesFragment_GeneratedInjector;
import com.example.feature_edit_project.feature_brushes.presentation.BrushesViewModel_HiltModules;
import com.example.feature_edit_project.feature_main.presentation.MainFragment_GeneratedInjector;
import com.example.feature_edit_project.feature_main.presentation.MainViewModel_HiltModules;
import com.example.feature_edit_project.feature_palettes.presentation.PalettesFragment_GeneratedInjector;
import com.example.feature_edit_project.feature_tutorial.presentation.TutorialFragment_GeneratedInjector;
import com.example.feature_projects.presentation.ProjectsFragment_GeneratedInjector;
import com.example.feature_projects.presentation.ProjectsViewModel_HiltModules;
import com.example.feature_projects.presentation.popup.PopupFragment_GeneratedInjector;
import com.example.feature_save_project.presentation.SaveProjectFragment_GeneratedInjector;
import com.example.feature_settings.presentation.SettingsFragment_GeneratedInjector;
import com.example.feature_splash.presentation.SplashFragment_GeneratedInjector;
import com.example.feature_stories.detail.StoriesDetailFragment_GeneratedInjector;
import com.example.feature_stories.detail.StoriesDetailViewModel_HiltModules;
import com.example.feature_stories.di.DataHiltModule;
import com.example.feature_stories.di.HiltModule;
import com.example.feature_stories.stories.StoriesFragment_GeneratedInjector;
import com.example.feature_stories.stories.StoriesViewModel_HiltModules;
import com.example.shared_data.project.di.DataBindModule;
import com.example.shared_data.project.di.DataModule;
import com.brimetor.bridge.di.BridgeBindModule;
import com.brimetor.bridge.di.BridgeModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * The private constructor stops instances being created from outside, so the class only serves as
 * a namespace for the nested modules and components.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is built beneath the retained component
   * rather than beneath an activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Has no modules or injectors, so views built here see only the bindings they inherit from
   * FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A fragment can receive Hilt injection only if its injector is listed here. Two different
   * classes are both named TutorialFragment, so the stories one is written fully qualified to
   * avoid clashing with the imported edit-project one. The entry point for ViewWithFragmentC's
   * builder pairs with the builder module in this component's modules.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ChoiceModelFragment_GeneratedInjector, ContestFragment_GeneratedInjector, ListOfAppsFragment_GeneratedInjector, ProjectSentDialogFragment_GeneratedInjector, AiGenerationFragment_GeneratedInjector, BrushesFragment_GeneratedInjector, MainFragment_GeneratedInjector, PalettesFragment_GeneratedInjector, TutorialFragment_GeneratedInjector, ProjectsFragment_GeneratedInjector, PopupFragment_GeneratedInjector, SaveProjectFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, SplashFragment_GeneratedInjector, StoriesDetailFragment_GeneratedInjector, StoriesFragment_GeneratedInjector, com.example.feature_stories.tutorial.TutorialFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A bare child of ActivityC with no modules or injectors; its views see only the activity-level
   * bindings and those above them.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule here supplies one view model to the factory reached through
   * ViewModelFactoriesEntryPoint. The nine view models listed match the nine KeyModules installed
   * in ActivityRetainedC, so adding a view model means adding it to both lists.
   */
  @Subcomponent(
      modules = {
          AiGenerationViewModel_HiltModules.BindsModule.class,
          BrushesViewModel_HiltModules.BindsModule.class,
          ChoiceModelViewModel_HiltModules.BindsModule.class,
          ContestViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          OfferViewModel_HiltModules.BindsModule.class,
          ProjectsViewModel_HiltModules.BindsModule.class,
          StoriesDetailViewModel_HiltModules.BindsModule.class,
          StoriesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          NavigationModule.class,
          SubscriptionsModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements OfferActivity_GeneratedInjector, SingleActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AiGenerationViewModel_HiltModules.KeyModule.class,
          BrushesViewModel_HiltModules.KeyModule.class,
          ChoiceModelViewModel_HiltModules.KeyModule.class,
          ContestViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          OfferViewModel_HiltModules.KeyModule.class,
          ProjectsViewModel_HiltModules.KeyModule.class,
          StoriesDetailViewModel_HiltModules.KeyModule.class,
          StoriesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A bare child of SingletonC that lists no service injectors, so no service receives members
   * through this component.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DataBindModule.class,
          DataModule.class,
          BridgeBindModule.class,
          BridgeModule.class,
          EditProjectHiltModule.class,
          HiltModule.class,
          DataHiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
