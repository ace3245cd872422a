/*
 * Wraps onItemClotheSizeClicked as an (Int) -> Unit callback, passing the value through unchanged.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

internal class ClotheSizeAction(
    private val viewModel: MainViewModel
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.onItemClotheSizeClicked(value)
    }
}
