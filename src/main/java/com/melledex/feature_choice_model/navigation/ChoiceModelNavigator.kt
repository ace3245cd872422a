/*
 * Declares the two exits from the model choice screen: going back, or moving into editing at a
 * position.
 */
package com.melledex.feature_choice_model.navigation

interface ChoiceModelNavigator {
    fun goToBackFromChoiceModel()
    fun goToEditProjectFromChoiceModel(position: Int)
}
