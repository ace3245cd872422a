package com.renbetra.feature_contest.navigation

/**
 * The hosting activity implements this, and ContestFragment casts to it.
 */
interface ContestNavigator {

    fun goToListOfApps(value: Int, userName: String)

    fun goToSendSuccessDialog()

    fun goToChoiceModel()

    fun goToBackFromContest()

    fun goToBack()
}
