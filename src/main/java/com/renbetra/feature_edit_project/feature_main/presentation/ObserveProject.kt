/*
 * Collects the project flow and loads each non-null project into the fragment: its model, its draw
 * layers mapped for the engine, and its layer list.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

import com.renbetra.feature_edit_project.feature_main.utils.toEngineLayer
import com.renbetra.shared_domain.entity.ProjectUi

suspend fun MainFragment.observeProject() {
    viewModel.project.collect { project ->
        applyProject(project)
    }
}

 suspend fun MainFragment.applyProject(project: ProjectUi?) {
    // Null emissions are ignored, leaving the current model and layers as they were.
    if(project == null) return
    setModel(project.modelId, project.modelPath)
    // requireContext throws if the fragment is detached, so the mapping needs an attached
    // fragment.
    val mappedLayers= project.drawLayers.map { it.toEngineLayer(requireContext()) }
    setDrawLayers(mappedLayers)
    setListOfLayers(project.layers, false)
}
