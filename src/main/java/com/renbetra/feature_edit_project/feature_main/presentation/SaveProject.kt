/*
 * Passes the canvas layers and a result-image callback to the view model's save, then navigates to
 * the save screen.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

suspend fun MainFragment.saveProject() {
    val context = requireContext()
    val currentLayers = retrieveLayersFromCanvas()

    viewModel.onSave(
        context = context,
        listOfLayers = currentLayers,
        createDrawBitmap = ::getResultImageFromCanvas,
    )

    // Runs only after onSave has returned.
    navigateToSaveProject()
}
