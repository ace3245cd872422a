/*
 * Holds the contest project list and the entered user name for ContestFragment. The list is loaded
 * once from IProjectRepository when the view model is created. Selection is kept in each item's
 * viewType, where 1 means selected. Results of sending are returned through callbacks rather than
 * the flow.
 */
package com.example.feature_contest.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.shared_domain.IProjectRepository
import com.example.shared_domain.entity.ProjectPreviewUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContestViewModel @Inject constructor(
    private val projectRepository: IProjectRepository
) : ViewModel() {

    private val _listOfProjects = MutableStateFlow<List<ProjectPreviewUi>>(emptyList())
    val listOfProjects: StateFlow<List<ProjectPreviewUi>> = _listOfProjects.asStateFlow()

    /**
     * Used as the name when setUserName is never called.
     */
    private var userName: String = "User name"


    init {
        loadListOfProjects()
    }

    private fun loadListOfProjects() {
        // Runs off the main thread; until it finishes, the list is empty and the fragment shows
        // its empty state.
        viewModelScope.launch(Dispatchers.IO) {
            _listOfProjects.value = projectRepository.getAllProjects()
        }
    }

    fun setUserName(newUserName: String) {
        userName = newUserName
    }
    
    fun sendProjectsToEmail(
        onNoSelectedModel: () -> Unit = {},
        onNavigateToListOfApps: (IntArray, String) -> Unit = {_,_ ->},
    ) {
        // Collects positions rather than ids; viewTypes [1, 0, 1] give [0, 2].
        val selectedItems =
            _listOfProjects.value.indices.filter { index -> _listOfProjects.value[index].viewType == 1 }.toIntArray()
        if (selectedItems.isEmpty()) {
            onNoSelectedModel()
            return
        }
        onNavigateToListOfApps(selectedItems,userName)
    }

    fun onItemProjectClicked(position: Int) {
        // Position must be in range. A viewType of 1 becomes 0, and any other value becomes 1. The
        // copied list still shares the same item objects.
        val oldType = _listOfProjects.value[position].viewType
        val list = _listOfProjects.value.toMutableList()
        if (oldType == 1) {
            list[position].viewType = 0
        } else {
            list[position].viewType = 1
        }
        // The items are changed in place, so reset first to make the StateFlow emit again
        _listOfProjects.value = emptyList()
        _listOfProjects.value = list
    }

}
