/*
 * Callbacks for leaving the model choice screen or opening project editing.
 */
package com.renbetra.feature_choice_model.navigation

interface ChoiceModelNavigator {
    fun goToBackFromChoiceModel()
    fun goToEditProjectFromChoiceModel(id: String)
}
