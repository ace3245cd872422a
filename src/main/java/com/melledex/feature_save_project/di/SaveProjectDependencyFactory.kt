/*
 * Builds a SaveProjectPresenter for a fragment from its host activity, which must implement
 * SaveProjectNavigator; the repository is built from the application context rather than the
 * activity.
 */
package com.melledex.feature_save_project.di

import android.app.Activity
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.melledex.feature_save_project.navigation.SaveProjectNavigator
import com.melledex.feature_save_project.presentation.SaveProjectPresenter
import com.melledex.feature_save_project.presentation.SaveProjectView

class SaveProjectDependencyFactory {

    fun providePresenter(view: SaveProjectView, activity: Activity): SaveProjectPresenter {
        // Throws ClassCastException if the activity does not implement the navigator.
        val navigator = activity as SaveProjectNavigator
        val ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(activity.applicationContext)
        return SaveProjectPresenter(view, navigator, ecosystemRepository)
    }
}
