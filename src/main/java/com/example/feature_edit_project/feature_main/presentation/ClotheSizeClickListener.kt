package com.example.feature_edit_project.feature_main.presentation

/**
 * Forwards clothe size item clicks to the view model
 */
class ClotheSizeClickListener(
    private val viewModel: MainViewModel
) : (Int) -> Unit {
    /**
     * The position is passed through as is, with no range check here.
     */
    override fun invoke(position: Int) {
        viewModel.onItemClotheSizeClicked(position)
    }
}
