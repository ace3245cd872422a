/*
 * Holds the project list for the contest screen as a StateFlow, loaded once from the repository
 * when the view model is created. Clicking a row toggles it as the single selected project by
 * setting its viewType to 1 and every other row to 0. sendProjectsToEmail finds the selected index
 * and passes it with the stored user name to a navigation callback, or calls a fallback when
 * nothing is selected.
 */
package com.renbetra.feature_contest.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbetra.shared_domain.IProjectRepository
import com.renbetra.shared_domain.entity.ProjectPreviewUi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ContestViewModel @Inject constructor(
    private val projectRepository: IProjectRepository
) : ViewModel() {

    companion object {
        /**
         * Sentinel index meaning that no row has viewType 1.
         */
        private const val NO_SELECTED_PROJECTS = -1
    }

    private val _listOfProjects = MutableStateFlow<List<ProjectPreviewUi>>(listOf())
    val listOfProjects: StateFlow<List<ProjectPreviewUi>> = _listOfProjects.asStateFlow()

    private var userName: String = "User name"

    init {
        loadListOfProjects()
    }

    private fun loadListOfProjects() {
        // Runs on the IO dispatcher, and the StateFlow can be set from that thread; until then,
        // collectors see the empty initial list.
        viewModelScope.launch(Dispatchers.IO) {
            _listOfProjects.value = projectRepository.getAllProjects()
        }
    }

    fun setUserName(newUserName: String) {
        this.userName = newUserName
    }

    fun sendProjectsToEmail(
        onNoSelectedModel: () -> Unit = {},
        onNavigateToListOfApps: (selectedProjectPosition: Int, userName: String) -> Unit = { _, _ -> }
    ) {
        // Takes the last index whose viewType is 1, so rows [0, 1, 0] give 1 and all zeros fall
        // back to -1.
        val position: Int =
            _listOfProjects.value.indices.lastOrNull { _listOfProjects.value[it].viewType == 1 }
                ?: NO_SELECTED_PROJECTS

        if (position != NO_SELECTED_PROJECTS) {
            onNavigateToListOfApps(position, userName)
        } else {
            onNoSelectedModel()
        }
    }

    fun onItemProjectClicked(position: Int) {
        // Read before the reset below, so clicking an already selected row unselects it and leaves
        // none selected.
        val clickedItemViewType =_listOfProjects.value[position].viewType
        val listWithItemSelection = _listOfProjects.value.toMutableList()
        listWithItemSelection.indices.forEach {
            listWithItemSelection[it].viewType = 0
        }

        if (clickedItemViewType == 1) {
            listWithItemSelection[position].viewType = 0
        } else {
            listWithItemSelection[position].viewType = 1
        }

        // Items are mutated in place, so clear first to force a new emission
        _listOfProjects.value = listOf()
        _listOfProjects.value = listWithItemSelection
    }

}
