/*
 * Drives a projects list screen by keeping an in-memory list of project previews and reacting to
 * UI Events. Handlers change that list and then send one-shot Actions that the view applies.
 * Selection mode lives in the items themselves: isChecked marks a pick, and viewType switches
 * between 0 (normal) and 1 (selecting). Selection changes republish the whole list, always sending
 * RemoveTextChangeListener just before SetProjects. Purchase state from StoreInteractor controls
 * ads, creating projects beyond the free limit and contest access. Renames and deletes go to the
 * repository on Dispatchers.IO, and a delete ends with a full reload.
 */
package com.example.feature_projects.presentation

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.shared_domain.ContestPeriod
import com.example.shared_domain.IProjectRepository
import com.example.shared_domain.entity.ProjectPreviewUi
import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.store.StoreInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class ProjectsViewModel @Inject constructor(
    private val storeInteractor: StoreInteractor,
    private val projectRepository: IProjectRepository
) : ViewModel() {

    /**
     * Shared by every handler and changed in place. After a load, index 0 holds a synthetic
     * viewType 2 entry, so event positions index this list including that entry. SetProjects hands
     * the view this same instance.
     */
    private var listOfProjects = mutableListOf<ProjectPreviewUi>()
    /**
     * Last position toggled through onItemLongClick. Share uses it to prefer the most recently
     * toggled item.
     */
    private var selectedProjectPosition = 0

    /**
     * With an UNLIMITED buffer, send never suspends, so actions queue in order until the view
     * collects. receiveAsFlow gives each action to only one collector.
     */
    private val _action = Channel<Action>(Channel.UNLIMITED)
    val action: Flow<Action> = _action.receiveAsFlow()

    init {
        loadProjects()
        // Keeps ads in step with purchase changes for as long as viewModelScope lives; ads are
        // shown only while not purchased.
        viewModelScope.launch {
            storeInteractor.isPurchased.collect {
                _action.send(Action.ToggleAds(!it))
            }
        }
    }

    fun isAutumnContest() = ContestPeriod.isFree()

    /**
     * A one-time re-check that sends the same ToggleAds action as the stream in init.
     */
    fun checkForPremium() {
        viewModelScope.launch {
            val isPurchased = storeInteractor.isPurchased()
            _action.send(Action.ToggleAds(!isPurchased))
        }
    }

    /**
     * Replaces the list with a fresh copy, so earlier checks and viewTypes are dropped and the
     * toolbar and stories are reset. The placeholder is added only to the copy. For example, 3
     * stored projects give a 4-item list whose real projects sit at positions 1 to 3.
     */
    fun loadProjects() {
            viewModelScope.launch {
                val projects = projectRepository.getAllProjects()
                listOfProjects = projects.toMutableList()
                _action.send(Action.ToggleToolbarOptions(show = false))
                _action.send(Action.ToggleStories(isEnabled = true))
                listOfProjects.add(0, ProjectPreviewUi().apply { viewType = 2 })
                _action.send(Action.RemoveTextChangeListener)
                _action.send(Action.SetProjects(projects = listOfProjects))
            }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.ItemClick -> onItemClick(event)
            is Event.ItemLongClick -> onItemLongClick(event)
            is Event.ItemTitleChange -> onItemTitleChange(event)
            is Event.OnShareClick -> onShareClick(event)
            is Event.ItemOptionsClick -> onItemOptionsClick(event)
            Event.OnCancelClick -> onCancelClicked()
            Event.OnCreateProjectClick -> onCreateProjectClicked()
            Event.OnDeleteClick -> onDeleteClick()
            Event.ItemsOutsideClick -> onItemsOutsideClick()
            Event.ItemContestClick -> onItemContestClick()
        }
    }

    private fun onItemClick(event: Event.ItemClick) {
        viewModelScope.launch {
            val item = listOfProjects.getOrNull(event.position) ?: return@launch

            // In selection mode (viewType 1) a click toggles the item instead of opening it
            when (item.viewType) {
                // Reuses the long-click toggle, so while selecting, a tap checks or unchecks the
                // item instead of opening it.
                1 -> onItemLongClick(Event.ItemLongClick(event.position))
                else -> _action.send(Action.NavigateToEditProject(item.id))
            }
        }
    }

    /**
     * Toggles one item, then counts all checked items. A count of 0 leaves selection mode by
     * turning viewType 1 back to 0. Any other count enters it by turning 0 into 1, and viewType 2
     * is never touched. With two items checked, unchecking one keeps selection mode; unchecking
     * the last one ends it.
     */
    private fun onItemLongClick(event: Event.ItemLongClick) {
        viewModelScope.launch {
            val clickedItem = listOfProjects.getOrNull(event.position) ?: return@launch
            selectedProjectPosition = event.position
            clickedItem.isChecked = !clickedItem.isChecked

            val checkedNumbers = listOfProjects.count { it.isChecked }

            if (checkedNumbers == 0) {
                _action.send(Action.ToggleToolbarOptions(show = false))
                _action.send(Action.ToggleStories(isEnabled = true))

                listOfProjects.forEach {
                    it.isChecked = false
                    if (it.viewType == 1) it.viewType = 0
                }
            } else {
                _action.send(Action.ToggleToolbarOptions(show = true))
                _action.send(Action.ToggleStories(isEnabled = false))

                listOfProjects.forEach {
                    if (it.viewType == 0) it.viewType = 1
                }
            }

            _action.send(Action.RemoveTextChangeListener)
            _action.send(Action.SetProjects(projects = listOfProjects))
        }
    }

    private fun onItemTitleChange(event: Event.ItemTitleChange) {
        viewModelScope.launch {
            // Positions at or past the end are ignored.
            if (event.position >= listOfProjects.size) return@launch
            // The name changes in memory first, and no SetProjects is sent here, so the view keeps
            // its own edited text.
            listOfProjects[event.position].name = event.newTitle

            withContext(Dispatchers.IO){
                projectRepository.updateProjectNameBy(listOfProjects[event.position].id, listOfProjects[event.position].name)
            }
        }
    }

    private fun onItemContestClick() {
        viewModelScope.launch {
            val isPurchased = storeInteractor.isPurchased()
            // Only when the user has not purchased and the contest is not free does this log the
            // CONTEST event and send OnContest; every other case goes straight to the contest.
            if (!isPurchased && !ContestPeriod.isFree()) {
                logEvent("CONTEST")
                _action.send(Action.OnContest)
            } else {
                _action.send(Action.GoToContest)
            }
        }
    }

    /**
     * The options button acts exactly like a long press on the same position.
     */
    private fun onItemOptionsClick(event: Event.ItemOptionsClick) = onItemLongClick(Event.ItemLongClick(event.position))

    private fun onItemsOutsideClick() = viewModelScope.launch { onCancelClicked() }

    /**
     * Clears every check and leaves selection mode. It also hides the delete dialog, so it serves
     * both cancel and an outside tap.
     */
    private fun onCancelClicked() {
        viewModelScope.launch {
            listOfProjects.forEach {
                it.isChecked = false
                if (it.viewType == 1) it.viewType = 0
            }

            _action.send(Action.ToggleDeleteDialog(show = false))
            _action.send(Action.ToggleToolbarOptions(show = false))
            _action.send(Action.ToggleStories(isEnabled = true))
            _action.send(Action.RemoveTextChangeListener)
            _action.send(Action.SetProjects(projects = listOfProjects))
        }
    }

    private fun onCreateProjectClicked() {
        viewModelScope.launch {
            var isNeedToChoose = true

            // Once loaded, the size includes the placeholder at index 0. So 3 real projects make a
            // size of 4, which reaches the limit and asks for premium unless purchased.
            if (listOfProjects.size >= NUMBER_OF_FREE_PROJECTS) {
                val isPurchased = storeInteractor.isPurchased()
                if (!isPurchased){
                    _action.send(Action.OnPremium)
                    isNeedToChoose = false
                }
            }

            if (isNeedToChoose) _action.send(Action.GoToChooseScreen)
        }
    }

    private fun onDeleteClick() {
        viewModelScope.launch {
            _action.send(Action.RemoveTextChangeListener)
            _action.send(Action.ToggleDeleteDialog(show = false))

            // Collects the ids of the checked items.
            val listOfIds = ArrayList<String>()
            listOfProjects.forEach {
                if (it.isChecked) listOfIds.add(it.id)
            }

            // Waits for the delete to finish before reloading, so the reload reads the updated
            // store.
            withContext(Dispatchers.IO) { projectRepository.deleteProjectsBy(listOfIds) }

            // loadProjects starts its own coroutine and rebuilds the list, which also clears the
            // selection.
            loadProjects()
        }
    }

    private fun onShareClick(event: Event.OnShareClick) {
        viewModelScope.launch {
            // The last toggled item while it is checked, else the first checked one.
            val item = listOfProjects.getOrNull(selectedProjectPosition)?.takeIf { it.isChecked }
                ?: listOfProjects.firstOrNull { it.isChecked } ?: return@launch
            // Takes only the path of the stored preview URI; when there is none, the path becomes
            // empty.
            val path = Uri.parse(item.previewUri).path.orEmpty()
            val file = File(path)
            // The authority is the package name plus ".provider". FileProvider throws if no
            // provider with that authority is declared or if the file lies outside its configured
            // paths.
            val uri = FileProvider.getUriForFile(event.context, event.context.packageName + ".provider", file)

            val name = event.context.getString(com.example.shared_resources.R.string.Share_Your_Design)

            _action.send(Action.Share(uri, name))
        }
    }

    /**
     * Commands the view carries out in the order they are sent.
     */
    sealed interface Action {
        data class ToggleToolbarOptions(val show: Boolean) : Action
        data class ToggleStories(val isEnabled: Boolean) : Action
        object RemoveTextChangeListener : Action
        data class SetProjects(val projects: List<ProjectPreviewUi>) : Action
        data class Share(val uri: Uri, val name: String) : Action
        data class ToggleAds(val show: Boolean) : Action
        /**
         * Carries the project's id, taken from item.id when an item is clicked.
         */
        data class NavigateToEditProject(val position: String) : Action
        data class ToggleDeleteDialog(val show: Boolean) : Action
        object OnContest : Action
        object OnPremium : Action
        object GoToContest : Action
        object GoToChooseScreen : Action
    }

    /**
     * Inputs from the view, all sent through onEvent. Positions refer to listOfProjects,
     * placeholder included.
     */
    sealed interface Event {
        object ItemContestClick : Event
        data class ItemClick(val position: Int) : Event
        data class ItemLongClick(val position: Int) : Event
        object ItemsOutsideClick : Event
        object OnCreateProjectClick : Event
        data class ItemTitleChange(val position: Int, val newTitle: String) : Event
        data class ItemOptionsClick(val position: Int) : Event
        data class OnShareClick(val context: Context) : Event
        object OnDeleteClick : Event
        object OnCancelClick : Event
    }

    companion object {
        /**
         * The project count, placeholder included, at which creating a project asks for a
         * purchase.
         */
        private const val NUMBER_OF_FREE_PROJECTS = 4
    }
}
