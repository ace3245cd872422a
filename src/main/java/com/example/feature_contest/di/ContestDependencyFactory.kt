/*
 * Builds the contest screen's presenters by casting the given Activity to ContestNavigator, which
 * throws ClassCastException if the activity does not implement it. The two methods take the view
 * and the activity in opposite order.
 */
package com.example.feature_contest.di

import android.app.Activity

import com.example.feature_contest.navigation.ContestNavigator
import com.example.feature_contest.presentation.ContestPresenter
import com.example.feature_contest.presentation.ContestView
import com.example.feature_contest.presentation.apps.ListOfAppsPresenter
import com.example.feature_contest.presentation.apps.ListOfAppsView

class ContestDependencyFactory {

    fun providePresenter(activity: Activity, view: ContestView): ContestPresenter {
        val contestUiNavigator = activity as ContestNavigator
        return ContestPresenter(contestUiNavigator, view)
    }

    fun provideListOfAppsPresenter(view: ListOfAppsView, activity: Activity): ListOfAppsPresenter {
        val contestUiNavigator = activity as ContestNavigator
        return ListOfAppsPresenter(view, contestUiNavigator)
    }

}
