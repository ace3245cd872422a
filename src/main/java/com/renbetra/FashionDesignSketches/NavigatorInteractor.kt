/*
 * Merges the nine feature navigator interfaces into one supertype for AppNavigator. It adds no
 * members, so every method those interfaces declare must be implemented there, and
 * NavigationModule can bind each interface to it.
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

interface NavigatorInteractor :
    SplashNavigator,
    ProjectsNavigator,
    ChoiceModelNavigator,
    EditProjectNavigator,
    SaveProjectNavigator,
    RateUsNavigator,
    ContestNavigator,
    SettingsNavigator,
    StoriesNavigator
