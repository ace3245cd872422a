/*
 * Binds each of the nine feature navigator interfaces to AppNavigator, so every feature that
 * injects its own navigator gets the same implementation. AppNavigator keeps no state of its own,
 * so separate injected instances behave alike. Each binding compiles only because AppNavigator
 * implements NavigatorInteractor, which extends all nine interfaces.
 */
package com.renbetra.FashionDesignSketches

import com.example.feature_choice_model.navigation.ChoiceModelNavigator
import com.example.feature_contest.navigation.ContestNavigator
import com.example.feature_edit_project.navigation.EditProjectNavigator
import com.example.feature_projects.navigation.ProjectsNavigator
import com.example.feature_rate_us.navigation.RateUsNavigator
import com.example.feature_save_project.navigation.SaveProjectNavigator
import com.example.feature_settings.navigation.SettingsNavigator
import com.example.feature_splash.navigation.SplashNavigator
import com.example.feature_stories.stories.navigator.StoriesNavigator
import dagger.Binds
import dagger.Module

@Module
abstract class NavigationModule {

    @Binds
    abstract fun bindSplashNavigator(impl: AppNavigator): SplashNavigator

    @Binds
    abstract fun bindProjectsNavigator(impl: AppNavigator): ProjectsNavigator

    @Binds
    abstract fun bindChoiceModelNavigator(impl: AppNavigator): ChoiceModelNavigator

    @Binds
    abstract fun bindEditProjectNavigator(impl: AppNavigator): EditProjectNavigator

    @Binds
    abstract fun bindSaveProjectNavigator(impl: AppNavigator): SaveProjectNavigator

    @Binds
    abstract fun bindRateUsNavigator(impl: AppNavigator): RateUsNavigator

    @Binds
    abstract fun bindContestNavigator(impl: AppNavigator): ContestNavigator

    @Binds
    abstract fun bindSettingsNavigator(impl: AppNavigator): SettingsNavigator

    @Binds
    abstract fun bindStoriesNavigator(impl: AppNavigator): StoriesNavigator
}
