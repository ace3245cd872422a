/*
 * Declares two navigation callbacks: going back, or opening project editing for a given id.
 */
package com.example.feature_choice_model.navigation

interface ChoiceModelNavigator {
    fun goToBackFromChoiceModel()
    fun goToEditProjectFromChoiceModel(id: String)
}
