package com.example.feature_contest.navigation

/**
 * The app's navigator implements this; the contest screens get it injected.
 */
interface ContestNavigator {

    fun goToListOfApps(value: IntArray, userName: String)

    fun goToSendSuccessDialog()

    fun goToChoiceModel()

    fun goToBackFromContest()

    fun goToBack()
}
