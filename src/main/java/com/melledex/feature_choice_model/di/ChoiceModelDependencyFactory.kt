/*
 * Builds a ChoiceModelPresenter for a given view and activity, taking the navigator from the
 * activity and the repository from the shared ecosystem cache.
 */
package com.melledex.feature_choice_model.di

import android.app.Activity

import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.melledex.feature_choice_model.navigation.ChoiceModelNavigator
import com.melledex.feature_choice_model.presentation.ChoiceModelPresenter
import com.melledex.feature_choice_model.presentation.ChoiceModelView

class ChoiceModelDependencyFactory {

    fun provideChoiceModelPresenter(view: ChoiceModelView, activity: Activity): ChoiceModelPresenter {

        return ChoiceModelPresenter(
            view = view,
            navigator = activity as ChoiceModelNavigator,
            ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(activity.applicationContext)
        )
    }


}
