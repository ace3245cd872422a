/*
 * Builds the three presenters of the projects feature from a view and the hosting Activity. Each
 * presenter gets an ecosystem repository created from the application context, not the Activity
 * itself. The main and list presenters cast the Activity to ProjectsNavigator, so any other
 * Activity throws ClassCastException.
 */
package com.melledex.feature_projects.di

import android.app.Activity
import android.content.Context
import androidx.navigation.findNavController
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.melledex.feature_projects.R
import com.melledex.feature_projects.navigation.ProjectsNavigator
import com.melledex.feature_projects.presentation.list.ProjectsPresenter
import com.melledex.feature_projects.presentation.list.ProjectsView
import com.melledex.feature_projects.presentation.main.MainPresenter
import com.melledex.feature_projects.presentation.main.MainView
import com.melledex.feature_projects.presentation.settings.SettingsPresenter
import com.melledex.feature_projects.presentation.settings.SettingsView

class ProjectsDependencyFactory {

    fun provideMainPresenter(
        view: MainView,
        activity: Activity
    ) = MainPresenter(
        activity as ProjectsNavigator,
        view,
        activity.findNavController(R.id.project_nav_host_fragment),
        activity.getPreferences(Context.MODE_PRIVATE),
        EcosystemDependencyFactory.provideEcosystemRepository(activity.applicationContext)
    )

    fun provideProjectsPresenter(
        view: ProjectsView,
        activity: Activity
    ) = ProjectsPresenter(
        view,
        activity as ProjectsNavigator,
        EcosystemDependencyFactory.provideEcosystemRepository(activity.applicationContext)
    )

    fun provideSettingPresenter(
        view: SettingsView,
        activity: Activity
    ) = SettingsPresenter(
        view,
        EcosystemDependencyFactory.provideEcosystemRepository(activity.applicationContext)
    )
}
